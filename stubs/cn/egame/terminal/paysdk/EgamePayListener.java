// Stand-in for China Telecom Egame's payment callback.
package cn.egame.terminal.paysdk;

public interface EgamePayListener {
    void paySuccess(String alias);

    void payFailed(String alias, int errorCode);

    void payCancel(String alias);
}
