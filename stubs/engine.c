/* Stand-in for the game's native engine: each call that reaches it is written to Android's log
 * under the tag "engine", with its arguments. */
#include <jni.h>
#include <stdio.h>

static void log_call(JNIEnv *env, const char *text)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "engine"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_valnetec_entertainment_fatalrace_Purchase_OnPurchaseResult(JNIEnv *env, jclass c, jint result, jstring id)
{
    char text[256];
    const char *s = (*env)->GetStringUTFChars(env, id, NULL);
    snprintf(text, sizeof text, "OnPurchaseResult %d %s", result, s);
    (*env)->ReleaseStringUTFChars(env, id, s);
    log_call(env, text);
}

JNIEXPORT void JNICALL Java_com_valnetec_entertainment_fatalrace_Purchase_onPurchaseResultType(JNIEnv *env, jclass c, jint type)
{
    char text[64];
    snprintf(text, sizeof text, "onPurchaseResultType %d", type);
    log_call(env, text);
}

JNIEXPORT void JNICALL Java_com_valnetec_entertainment_fatalrace_DuokuInterface_OnDKGameQuit(JNIEnv *env, jclass c)
{
    log_call(env, "OnDKGameQuit");
}

JNIEXPORT void JNICALL Java_com_valnetec_entertainment_fatalrace_CustomerServiceActivity_onSubmitComplaint(JNIEnv *env, jclass c, jstring message, jstring contact)
{
    char text[1024];
    const char *m = (*env)->GetStringUTFChars(env, message, NULL);
    const char *k = (*env)->GetStringUTFChars(env, contact, NULL);
    snprintf(text, sizeof text, "onSubmitComplaint [%s] [%s]", m, k);
    (*env)->ReleaseStringUTFChars(env, message, m);
    (*env)->ReleaseStringUTFChars(env, contact, k);
    log_call(env, text);
}
