/*
 * Routes in-game purchases to one of several payment SDKs based on the SIM's IMSI prefix and
 * reports each outcome to native code. The constructor initialises the carrier SDK that matches
 * the IMSI and always starts the PunchBox SDK, whose readiness flag is set later by a callback.
 * Each call to purchase re-reads the item catalogue from XML into per-channel maps keyed by item
 * id. It then starts the payment on the UI thread. Every SDK listener ends by calling the native
 * OnPurchaseResult, and on success it first calls onPurchaseResultType.
 */
package com.valnetec.entertainment.fatalrace;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.ck.android.app.InitHelper;
import com.ck.android.app.InitResultListener;
import com.ck.android.app.PayHelper;
import com.ck.android.app.PaymentResultListener;
import com.ck.android.app.ProductInfo;
import com.unicom.dcLoader.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Create one instance per activity. The maps are refilled on every purchase call, and the SDK
 * listeners keep references to the activity held here.
 */
public class Purchase {
	private Activity mActivity;
	/**
	 * Per-channel catalogues, all keyed by the XML "id" attribute, so one item id resolves to a
	 * different pay code in each map.
	 */
	private HashMap<String, TelecomPurchaseItemInfo> mTelecomSMSInfo = new HashMap<String, TelecomPurchaseItemInfo>();
	private HashMap<String, UnicomPurchaseItemInfo> mUnicomSMSInfo = new HashMap<String, UnicomPurchaseItemInfo>();
	private HashMap<String, PunchBoxPurchaseItemInfo> mPunchBoxInfo = new HashMap<String, PunchBoxPurchaseItemInfo>();
	private HashMap<String, CMPurchaseItemInfo> mCMInfo = new HashMap<String, CMPurchaseItemInfo>();
	private HashMap<String, MMSMSPurchaseItemInfo> mMMSMSInfo = new HashMap<String, MMSMSPurchaseItemInfo>();
    private MobileSMSIAPListener mListener;
	/**
	 * Becomes true only in the PunchBox init success callback, which runs asynchronously. Until
	 * then, onAliPurchase refuses every request.
	 */
	private boolean mIsPunchBoxSdkReady = false;
	private boolean mIsMMSDKInited = false;

	/**
	 * Codes passed as the first argument of OnPurchaseResult.
	 */
	public static final int RESULT_SUCCEEDED = 0;
	public static final int RESULT_FAILED = 1;
	public static final int RESULT_CANCELED = 2;
	
	public static final int RESULT_INVALID_PARAM = 3;
	public static final int RESULT_INVALID_SIMCARD = 4;
	public static final int RESULT_NO_SIMCARD = 5;
	
	public static final String PurchaseDataFileName = "__purchaseData.xml";

	public static String TAG = "ege_android_app";
	
	/**
	 * Package-name fragments that isSMSIntercepterExist matches against running services using
	 * substring containment.
	 */
	public static String[] payBugService = {"com.lbe.security", "com.lenovo.safecenter"};
	
	/**
	 * Receives the final outcome of each purchase (one of the RESULT_ codes) together with the
	 * item id that was requested.
	 */
	public static native void OnPurchaseResult(int purchaseResult, String id);
    /**
     * Called only on success, before OnPurchaseResult, with the integer resource that identifies
     * which payment channel completed.
     */
    public static native void onPurchaseResultType(int type);
	
    /**
     * Creates the single listener that every later MM order reuses. If setAppInfo or smsInit
     * throws, the error is only logged, and mListener is already assigned.
     */
    private void initMMSDK() {
        Log.d(TAG, "initMMSDK");
    	mListener = new Purchase.MobileSMSIAPListener();
    	SMSPurchase purchase = SMSPurchase.getInstance();
        try {
        	purchase.setAppInfo("YOUR_MM_APP_ID","YOUR_MM_APP_KEY");
        	purchase.smsInit(mActivity, mListener);
        } catch (Exception e) {
            Log.d(TAG, "initMMSDK exception: " + e.toString());
        	e.printStackTrace();
        }
    }
    
    /**
     * Passes the localized app and company names from resources into the Unicom SDK together with
     * fixed identifiers.
     */
    private void initUnicomSDK() {
    	Log.d(TAG, "initUnicomSDK");
    	
    	String appName    = (String) mActivity.getResources().getText(R.string.app_name);
    	String companyName= (String) mActivity.getResources().getText(R.string.company_name);
    	Utils.getInstances().init(mActivity,
    							   "YOUR_UNICOM_APP_ID",
    							   "YOUR_UNICOM_CP_CODE",
    							   "YOUR_UNICOM_CP_ID",
    							   companyName,
    							   "4000000000",
    							   appName,
    							   "",
    							   null);
    	
    }
    
    /**
     * Reads the IMSI once, to choose which carrier SDK to initialise. A null IMSI, or a prefix not
     * listed in the conditions, initialises no carrier SDK.
     */
    public Purchase(Activity activity) throws IOException, ParserConfigurationException, SAXException {
    	mActivity = activity;
    	
    	TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
    	String imsi = tm.getSubscriberId();
    	// IMSI prefixes: 46000/46002 China Mobile, 46003 China Telecom, 46001 China Unicom
    	if (null != imsi) {
    		if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
    			initMMSDK();
    		} else if (imsi.startsWith("46003")) {
    			
    		} else if (imsi.startsWith("46001")) {
    			initUnicomSDK();
    		}
    	}
    	
    	// Runs for every IMSI outcome, so the Alipay fallback used when no IMSI is present can
    	// become ready.
    	InitHelper init = new InitHelper(mActivity);
        	
    	init.initSDK(
    			mActivity.getResources().getString(R.string.punchBoxAppKey),
    			mActivity.getResources().getString(R.string.punchBoxAppSecret),
    			new InitResultListener(){			
    					
					@Override
					public void InitSuccess() {
						Log.d(TAG, "ck sdk init succeeded.");
						// Until this callback fires, purchases without an IMSI are rejected in
						// onAliPurchase.
						Purchase.this.setIsCkSdkReady(true);
					}

					@Override
					public void InitFail() {
						Log.e(TAG, "ck sdk init failed.");
					}
					
    			});
    }
    
    public void setIsCkSdkReady(boolean isReady) {
    	mIsPunchBoxSdkReady = isReady;
    }
    
    /**
     * Rebuilds the catalogue maps from iap.xml, one entry per <iap> element. A duplicate id keeps
     * the last element read. A missing or non-numeric rmb attribute makes parseInt throw, and
     * purchase catches that and aborts.
     */
    private void onReadIAPData() throws IOException, ParserConfigurationException, SAXException
    {
    	mTelecomSMSInfo.clear();
    	mUnicomSMSInfo.clear();
    	mPunchBoxInfo.clear();
    	mMMSMSInfo.clear();
    	
    	InputStream app_data_file = null;
    	InputStream asset_file = null;
    	
        try {
        	// A file in app-private storage, if present, takes precedence over the bundled asset.
        	// Its absence is expected and ignored.
        	app_data_file = mActivity.openFileInput("iap.xml");
        } catch (Exception e) {

        }
        
        String resPrefix = "resFatalRace";
        
        // Chooses the asset folder. If a top-level asset entry named resFatalRaceLite exists, that
        // folder is used instead of resFatalRace.
        if (Arrays.asList(mActivity.getAssets().list("")).contains("resFatalRaceLite")) {
        	resPrefix = "resFatalRaceLite";
        }
        
        asset_file = mActivity.getAssets().open(resPrefix + "/database/iap.xml");
        
        // The asset is always opened, but it is parsed only when no private file was found.
        InputStream iAPFileStream = app_data_file == null ? asset_file : app_data_file;
        
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();  
        DocumentBuilder dBuilder;
		dBuilder = dbFactory.newDocumentBuilder();
		Document doc = dBuilder.parse(iAPFileStream);
		
		doc.getDocumentElement().normalize();
		// Only element nodes named "iap" are read. DOM getAttribute returns "" for a missing
		// attribute, so absent pay codes become empty strings rather than null.
		NodeList nList = doc.getElementsByTagName("iap");
        
		for (int temp = 0; temp < nList.getLength(); temp++) {
        	Node nNode = nList.item(temp);
        	if (nNode.getNodeType() == Node.ELEMENT_NODE) {
        		Element e = (Element) nNode;
        		
    			Purchase.TelecomPurchaseItemInfo telecomItemInfo = new TelecomPurchaseItemInfo();
    			telecomItemInfo.id = e.getAttribute("id");
    			telecomItemInfo.payCode = e.getAttribute("ctindex");
    			mTelecomSMSInfo.put(telecomItemInfo.id, telecomItemInfo);
    			
    			Purchase.UnicomPurchaseItemInfo unicomItemInfo = new Purchase.UnicomPurchaseItemInfo();
    			unicomItemInfo.id = e.getAttribute("id");
    			unicomItemInfo.payCode = e.getAttribute("cuindex");
    			unicomItemInfo.productName = e.getAttribute("desc");
    			// rmb is converted from hundredths to whole units using integer division. For
    			// example, "600" becomes "6" and "150" becomes "1", because the fraction is
    			// dropped.
    			unicomItemInfo.rmb = Integer.toString(Integer.parseInt(e.getAttribute("rmb")) / 100);
    			mUnicomSMSInfo.put(unicomItemInfo.id, unicomItemInfo);
    			
    			Purchase.PunchBoxPurchaseItemInfo punchBoxItemInfo = new Purchase.PunchBoxPurchaseItemInfo();
    			punchBoxItemInfo.id = e.getAttribute("id");
    			punchBoxItemInfo.name = e.getAttribute("desc");
    			punchBoxItemInfo.desc = e.getAttribute("desc");
                punchBoxItemInfo.money = Integer.toString(Integer.parseInt(e.getAttribute("rmb")) / 100);
    			mPunchBoxInfo.put(punchBoxItemInfo.id, punchBoxItemInfo);
    			
    			Purchase.CMPurchaseItemInfo cmPurchaseItemInfo = new Purchase.CMPurchaseItemInfo();
    			cmPurchaseItemInfo.id = e.getAttribute("id");
    			cmPurchaseItemInfo.payCode = e.getAttribute("cmgindex");
    			// parseBoolean yields true only for "true", in any case. A missing attribute
    			// therefore gives false.
    			cmPurchaseItemInfo.isRepeated = Boolean.parseBoolean(e.getAttribute("cmgisrepeated"));
    			mCMInfo.put(cmPurchaseItemInfo.id, cmPurchaseItemInfo);
    			
                Purchase.MMSMSPurchaseItemInfo mobileItemInfo = new Purchase.MMSMSPurchaseItemInfo();
                mobileItemInfo.id = e.getAttribute("id");
                mobileItemInfo.payCode = e.getAttribute("mmindex");
                mMMSMSInfo.put(mobileItemInfo.id, mobileItemInfo);
        	}
		}
    }
    
    /**
     * Handles MM billing callbacks for every order, because one instance is shared. The only link
     * between a callback and an item is mLastPurchaseId.
     */
    class MobileSMSIAPListener implements OnSMSPurchaseListener {
		private String TAG = "ege_android_app";
		/**
		 * Overwritten by each purchase before its order is placed. If a second order starts before
		 * the first callback arrives, both results report the newer id.
		 */
		private String mLastPurchaseId;
		
		public void setLastPurchaseId(String id) {
			mLastPurchaseId = id;
		}
		
		@Override
		public void onInitFinish(int code) {
			Log.d(TAG, "Init finish, status code = " + code);
		}

		@Override
		public void onBillingFinish(int code, HashMap arg1) {
			Log.d(TAG, "billing finish, status code = " + code);
	        try {
        	String result ="订购结果: ";
        	// 1001 / 1214: order ok / order ok after timeout, 1201: cancelled
        	if(code == 1001 || code == 1214) {
        		result+="订购成功";
        		Log.d(TAG, "OnSMSPurchaseListener.onBillingFinish ORDER_OK or ORDER_OK_TIMEOUT");
        		// The native success calls are inside this check. A success callback with a null
        		// map therefore reports nothing to native code.
        		if(arg1 != null){
        			// 付费成功后，支付代码
        			String paycode = (String) arg1.get("Paycode");
        			if(paycode != null && paycode.trim().length() != 0) {
        				result += ", payCode: " + paycode;
        			}
        			// 交易流水
        			String tradeID = (String) arg1.get("TradeID");
        			if(tradeID != null && tradeID.trim().length() != 0) {
        				result += ",tradeid: " + tradeID;
        			}
        			Log.d(TAG, "OnSMSPurchaseListener.onBillingFinish " + result);
        			// The channel type must be sent before the result, matching the order used by
        			// the other channels.
        			Purchase.onPurchaseResultType(mActivity.getResources().getInteger(R.integer._PM_MOBILE_MM_OFFLINE));
        			Purchase.OnPurchaseResult(Purchase.RESULT_SUCCEEDED, mLastPurchaseId);
        			}
        	} else if (code == 1201) {
	            result += "订购失败: code: " + code + ", reason: " + SMSPurchase.getReason(code);
	            Log.d(TAG, "OnSMSPurchaseListener.onBillingFinish " + result);
	            Purchase.OnPurchaseResult(Purchase.RESULT_CANCELED, mLastPurchaseId);
        	} else {
        		result += "订购失败: code: " + code + ", reason: " + SMSPurchase.getReason(code);
        		Log.d(TAG, "OnSMSPurchaseListener.onBillingFinish " + result);
        		Purchase.OnPurchaseResult(Purchase.RESULT_FAILED, mLastPurchaseId);
        		}
	        }
	        catch (Exception e) {
				Log.d(TAG, "OnSMSPurchaseListener.onBillingFinish threw exception: " + e.toString());
		    }
		}
	};
    
	class TelecomPurchaseItemInfo {
		public String id;
		public String payCode;
	};
	
	class UnicomPurchaseItemInfo {
		public String id;
		public String payCode;
		public String productName;
		public String rmb;
	};
	
	class PunchBoxPurchaseItemInfo {
		public String id;
		public String name;
		public String desc;
		public String money;
	};
	
	class CMPurchaseItemInfo {
		public String id;
		public String payCode;
		public boolean isRepeated;
	};
	
    class MMSMSPurchaseItemInfo {
        public String id;
        public String payCode;
    };
	
	/**
	 * Scans up to 50 running services and returns true as soon as any package name contains one of
	 * the payBugService entries. A SecurityException is logged and the method returns false.
	 */
	private boolean isSMSIntercepterExist(Context ctx) {
		ActivityManager mActivityManager = null;
		int intGetTastCounter = 50;
		try {
			mActivityManager = (ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningServiceInfo> mRunningService = mActivityManager.getRunningServices(intGetTastCounter);
			for(ActivityManager.RunningServiceInfo amService : mRunningService) {
				for (int i = 0; i < payBugService.length; i++){
					String packageName = payBugService[i];
					if (amService.service.getPackageName().contains(packageName)){
						Log.d(TAG, "find sms intercepter");
						return true;
					}
				}
			}
		} catch (SecurityException e) {
			Log.d(TAG, "isSMSIntercepterExist threw an exception: " + e.toString());
			e.printStackTrace();
		}
		return false;
	};

	public void onActivityDestroy() {
    }
	
    /**
     * Reloads the catalogue first, so edits to iap.xml take effect on the next purchase. A read or
     * parse failure ends the call with no result sent to native code.
     */
    public void purchase(final String id) {
    	try {
    		onReadIAPData();
    	} catch (Exception e) {
        	Log.e(TAG, "Purchase.purchase onReadIAPData threw exception: " + e.toString());
        	return;
    	}
    	
    	TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
    	final String imsi = tm.getSubscriberId();

    	// With no IMSI (no SIM, or unavailable), payment falls back to Alipay through the PunchBox
    	// SDK.
    	if (null == imsi || imsi.length() <= 0){
    		onAliPurchase(id);
    		return;
    	}
    	
    	Log.d(TAG, "imsi: " + imsi);
    	
    	// The prefix checks are separate ifs, but the prefixes are mutually exclusive, so at most
    	// one carrier path runs. A non-empty IMSI matching none of them starts no payment and
    	// reports nothing.
    	if (imsi.startsWith("46003")) {
    	    onTelecomPhonePurchase(id);
      	}
      	
    	if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
      		if (! mMMSMSInfo.containsKey(id)) {
            	Log.e(TAG, "purchased a invalid id: " + id);
            	return;
       		}
       		final MMSMSPurchaseItemInfo info = mMMSMSInfo.get(id); 
            Log.d(TAG, "MobileSMSPurchase.purchase " + info.payCode);

            if (mListener == null) {
                Log.e(TAG, "mListener is null.");
            }
            // Must be set before smsOrder, because the shared listener reports the result against
            // this id.
            mListener.setLastPurchaseId(id);

            // The order is placed on the UI thread. An exception thrown by smsOrder is only logged
            // and produces no native result.
            mActivity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    SMSPurchase.getInstance().smsOrder(mActivity, info.payCode,
                    		Purchase.this.mListener);
                    Log.d(TAG, "paid: " + info.payCode);
                } catch (Exception e) {
                    Log.d(TAG, "smsOrder threw a exception: " + e.toString());
                    e.printStackTrace();
                }
                
                return;
                }});
    	}
    	
    	if (imsi.startsWith("46001")) {
    		onUnicomPhonePurchase(id);
    	}
    }
        
    /**
     * Looks up the Telecom pay code and starts EgamePay on the UI thread. Each of the three
     * callbacks maps to a RESULT_ code for the captured id.
     */
    private void onTelecomPhonePurchase(final String id) {
        if (! mTelecomSMSInfo.containsKey(id)) {
        	Log.e(TAG, "purchased a invalid id: " + id);
        	return;
        }
        final Purchase.TelecomPurchaseItemInfo info = mTelecomSMSInfo.get(id);
        Log.d(TAG, "TelecomSMSPurchase.purchase " + info.payCode);
        // Captures the id and pay code at construction, so the callbacks report the item that was
        // requested.
        class PurchaseRunnable implements Runnable {
        	private String mId;
        	private String mPayCode;
        	
        	PurchaseRunnable(String id, String payCode) {
        		mId = id;
        		mPayCode = payCode;
        	}
        	
			@Override
			public void run() {
				EgamePay.pay(mActivity, 
						mPayCode, 
						new EgamePayListener(){

							@Override
							public void paySuccess(String alias) {
        						Log.d(TAG, "PurchaseRunnable paySuccess :"+alias);
        						Purchase.onPurchaseResultType(mActivity.getResources().getInteger(R.integer._PM_TELCOM_SMS_OFFLINE));
                                Purchase.OnPurchaseResult(Purchase.RESULT_SUCCEEDED, mId);
							}

							@Override
							public void payFailed(String alias, int errorCode) {
        						Log.d(TAG, "PurchaseRunnable payFailed :"+alias+"  error:"+errorCode);
                                Purchase.OnPurchaseResult(Purchase.RESULT_FAILED, mId);
							}

							@Override
							public void payCancel(String alias) {
								String result = "{\"state\":\"-1\",\"billingIndex\":\""+mPayCode+"\"}";
        						Log.d(TAG, "PurchaseRunnable payCancel :"+alias);
                                Purchase.OnPurchaseResult(Purchase.RESULT_CANCELED, mId);
							}
        					
        				});
			}
        	
        };
        
        mActivity.runOnUiThread(new PurchaseRunnable(id, info.payCode));
    }
    
    private void onUnicomPhonePurchase(final String id) {
        if (! mUnicomSMSInfo.containsKey(id)) {
        	Log.e(TAG, "purchased a invalid id: " + id);
        	return;
        }
        final Purchase.UnicomPurchaseItemInfo info = mUnicomSMSInfo.get(id);
        Log.d(TAG, "UnicomSMSPurchase.purchase " + info.payCode);
        
        // Only flags 9, 2 and 3 produce a native result. The existing comments mark them as
        // success, failure and cancel, and any other flag is ignored.
        class PayResultListener implements Utils.UnipayPayResultListener {

			@Override
			public void PayResult(String payCode, int flag, String desc) {
				if (9 == flag){
					//success
    				Log.d(TAG, "PayResultListener.PayResult SUCCESS_SMS :"+info.payCode);
    				Purchase.onPurchaseResultType(mActivity.getResources().getInteger(R.integer._PM_UNICOM_SMS_OFFLINE));
                    Purchase.OnPurchaseResult(Purchase.RESULT_SUCCEEDED, id);
				}else if(2 == flag){
					//faild
					Log.d(TAG, "PayResultListener.PayResult FAILD : "+info.payCode+" desc: "+desc);	
                    Purchase.OnPurchaseResult(Purchase.RESULT_FAILED, id);
				}else if(3==flag){
					//cancel
					Log.d(TAG, "PayResultListener.PayResult CANCEL :"+info.payCode);
                    Purchase.OnPurchaseResult(Purchase.RESULT_CANCELED, id);
				}
			}
        	
        }
        
        // Carries the item's pay code, name and whole-unit price (from onReadIAPData) into the SDK
        // pay call.
        class PurchaseRunnable implements Runnable {
        	private String mId;
        	private String mPayCode;
        	private String mProductName;
        	private String mRmb;
        	
        	PurchaseRunnable(String id, String payCode, String productName, String rmb) {
        		mId = id;
        		mPayCode = payCode;
        		mProductName = productName;
        		mRmb = rmb;
        	}
        	
			@Override
			public void run() {
	        	// Base info is set again before every pay call, inside the same UI-thread
	        	// runnable.
	        	Utils.getInstances().setBaseInfo(mActivity, false, true, "");
				Utils.getInstances().pay(mActivity,
						mPayCode,"",
						mProductName,
						mRmb,
						"123456789012345678901234",
						new PayResultListener());
			}
        	
        };
        
        mActivity.runOnUiThread(new PurchaseRunnable(id, info.payCode, info.productName, info.rmb));
    }
        
    /**
     * Requires the PunchBox SDK to be ready and the id to be in the catalogue. Otherwise it logs
     * and returns without reporting a result.
     */
    private void onAliPurchase(final String id) {
    	if (!mIsPunchBoxSdkReady){
    		Log.e(TAG, "onAliPurchase mIsPunchBoxSdkReady is false, id: " + id + ", return.");
    		return;
    	}
        if (!mPunchBoxInfo.containsKey(id)) {
        	Log.e(TAG, "onAliPurchase purchased a invalid id: " + id);
        	return;
        }
        
        final Purchase.PunchBoxPurchaseItemInfo info = mPunchBoxInfo.get(id);
        
        // The SDK's ProductInfo is built from a map with fixed keys. The description field reuses
        // the XML desc attribute, which also supplies the product name.
        HashMap<String, String> itemInfo = new HashMap<String, String>();
    	itemInfo.put("product_name", info.name);
    	itemInfo.put("money", info.money);
    	itemInfo.put("product_desc", info.desc);
    	final ProductInfo productInfo = new ProductInfo(itemInfo);
        final String itemId = id;
        // This local copy shadows the field inside the runnable. The success callback uses it to
        // resolve the channel resource.
        final Activity mActivity = Purchase.this.mActivity;
        
        Purchase.this.mActivity.runOnUiThread(new Runnable() {
        public void run() {
			Log.d(TAG, "in onAliPurchase Runnable.");
        	PayHelper pay = new PayHelper(Purchase.this.mActivity);
        	pay.startAliPay(productInfo, new PaymentResultListener(){

				@Override
				public void PaymentFail() {
					Log.d(TAG, "Alipay failed: " + itemId);
		            Purchase.OnPurchaseResult(Purchase.RESULT_FAILED, itemId);
				}

				@Override
				public void PaymentCancel() {
					Log.d(TAG, "Alipay canceled: " + itemId);
	                Purchase.OnPurchaseResult(Purchase.RESULT_CANCELED, itemId);
				}

				@Override
				public void PaymentSuccess(String arg0, int arg1, String arg2) {
					Log.d(TAG, "Alipay succeeded, itemId: " + itemId + ", arg0: " + arg0 + ", arg1: " + arg1 + ", arg2: " + arg2);
					// The Alipay channel type is reported before the success result, as on the
					// carrier paths.
					Purchase.onPurchaseResultType(mActivity.getResources().getInteger(R.integer._PM_ALIPAY));
	                Purchase.OnPurchaseResult(Purchase.RESULT_SUCCEEDED, itemId);
				}});
            }
        });
    }        
};
