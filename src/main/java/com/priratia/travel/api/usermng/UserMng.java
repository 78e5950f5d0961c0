/*
 * Wraps a native user-account library reached through JNA. Request methods such as register,
 * login, binding and password changes pass their arguments to the native side and return its
 * immediate int, and the outcome is read later with a matching Get...Result method. The single
 * instance from getInstance registers itself as the native callback, so the library calls invoke
 * with an event code. invoke posts that code to a handler on the main looper, and handleMessage
 * maps the code to the right getter and hands the value to whichever listener was set for that
 * event. Listener fields are shared between the setters and the main thread, and the nested
 * classes list the int values each result can take.
 */
package com.priratia.travel.api.usermng;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.priratia.travel.Engine.Interface.IF_UserMng;
import com.priratia.travel.api.usermng.model.BindInfoResult;
import com.priratia.travel.api.usermng.model.LoginInfo;
import com.priratia.travel.api.usermng.model.RegisterInfo;
import com.priratia.travel.api.usermng.model.UserInfo;
import com.priratia.travel.log.Log;
import com.sun.jna.ptr.IntByReference;

/**
 * Implements the native callback interface, so the same object handed to
 * UserManager_PlugInCallFunc receives the event codes; obtain it only through getInstance, because
 * an instance built with the default constructor is never registered.
 */
public class UserMng implements IF_UserMng.UserManager_CallBackFunc{
	
	/**
	 * Holds the single instance. Besides serving getInstance, this static reference keeps the
	 * registered callback object reachable, which JNA needs so the callback is not garbage
	 * collected while native code still holds it.
	 */
	private static UserMng userMng ;
	private String TAG = "UserMng";
	/**
     * onRegisterDone中回调注册的结果
     * 对应于RegisterResult的所有结果
     */
    public interface RegisterDoneListener {
        /**
         * Called on the main thread when callback code 4095 arrives, with the value read by
         * UserManager_GetRegisterResult; compare it against the RegisterResult constants by exact
         * value.
         */
        public void onRegisterDone(int result);
    }
    
	/**
     * onLoginDone中回调登录的结果
     * 对应于LoginResult的所有结果
     */
    public interface LoginDoneListener {
        /**
         * Called on the main thread for code 4096 with the value from UserManager_GetLoginResult.
         */
        public void onLoginDone(int result);
    }

    /**
     * onLoginOutDone中回调注销的结果
     * 对应于LogoutResult的所有结果
     */
    public interface LoginOutDoneListener {
        /**
         * Called for code 4099 with the value from UserManager_GetLogoutResult.
         */
        public void onLoginOutDone(int result);
    }

    /**
     * onFindPswDone中回调忘记密码的结果
     * 对应于FindPasswordResult的所有结果
     */
    public interface FindPswDoneListener {
        /**
         * Called for code 4100 with the value from UserManager_GetFindPasswordResult.
         */
        public void onFindPswDone(int result);
    }

    /**
     * onUpdatePwdDone中回调修改密码的结果
     * 对应于UpdatePwdResult的所有结果
     */
    public interface UpdatePwdDoneListener {
        /**
         * Called for code 4101 with the value from UserManager_GetUpdatePwdResult.
         */
        public void onUpdatePwdDone(int result);
    }
    public interface VerifyPasswordListener {
        /**
         * Called on the main thread for code 4114 with the value from
         * UserManager_GetVerifyPasswordResult.
         */
        public void onVerifyPassword(int result);
    }
    public interface UpdateBindPhoneListenner {
        /**
         * Called on the main thread for code 4113 with the value from
         * UserManager_GetUpdateBindPhoneResult.
         */
        public void onUpdateBindPhone(int result);
    }

    /**
     * onBindEmailDone中回调绑定邮箱的结果
     * 对应于UserManager_BindEmailResult的所有结果
     */
    public interface BindEmailDoneListener {
        /**
         * Called for code 4102 with the value from UserManager_GetBindEmailResult.
         */
        public void onBindEmailDone(int result);
    }

    /**
     * onBindPhoneDone中回调绑定手机的结果
     * 对应于UserManager_BindPhoneResult的所有结果
     */
    public interface BindPhoneDoneListener {
        /**
         * Called for code 4103 with the value from UserManager_GetBindPhoneResult.
         */
        public void onBindPhoneDone(int result);
    }

    /**
     * onGetBindInfoDone中回调用户绑定的邮箱\手机号
     * 对应于BindInfoResult结构体
     */
    public interface GetBindInfoDoneListener {
        /**
         * Called for code 4105; the argument is null when the native status is 0, so
         * implementations must handle null.
         */
        public void onGetBindInfoDone(BindInfoResult result);
    }

    /**
     * 解除邮箱绑定的结果
     * 对应于UserManager_RemoveEmailBindingResult
     */
    public interface RemoveEmailBindingDoneListener {
        /**
         * Called for code 4106 with the value from UserManager_GetRemoveEmailBindingResult.
         */
        public void onRemoveEmailBindingDone(int result);
    }
    /**
     * 解除手机绑定的结果
     * 对应于UserManager_RemovePhoneBindingResult
     */
    public interface RemovePhoneBindingDoneListener {
        /**
         * Called for code 4110 with the value from UserManager_GetRemovePhoneBindingResult.
         */
        public void onRemovePhoneBindingDone(int result);
    }

    /**
     * Replaces any earlier listener. Passing null silences code 4113, and the native result for it
     * is then not read by the handler.
     */
    public void setUpdateBindPhoneListenner(UpdateBindPhoneListenner updateBindPhoneListenner) {
        this.updateBindPhoneListenner = updateBindPhoneListenner;
    }

    /**
     * Returns the listener currently stored, which may be null if none was set.
     */
    public UpdateBindPhoneListenner getUpdateBindPhoneListenner() {

        return updateBindPhoneListenner;
    }

    /**
     * onCheckOnLineDone中回调是否在线的结果
     * 对应于CheckOnLineResult所有结果
     */
    public interface CheckOnLineDoneListener {
        /**
         * Called for code 4107 with the value from UserManager_GetCheckOnLineResult.
         */
        public void onCheckOnLineDone(int result);
    }

    public VerifyPasswordListener getVerifyPasswordListener() {
        return verifyPasswordListener;
    }

    /**
     * Replaces any earlier listener; null stops code 4114 from being delivered.
     */
    public void setVerifyPasswordListener(VerifyPasswordListener verifyPasswordListener) {
        this.verifyPasswordListener = verifyPasswordListener;
    }

    /**
     * Each field holds at most one receiver for its event. ActionHandler reads these fields only
     * when a message is handled, so a listener set after the native callback but before the main
     * thread processes it still receives the result. A null field means the matching Get...Result
     * call is skipped.
     */
    RegisterDoneListener registerDoneListener;
    LoginDoneListener loginDoneListener;
    LoginOutDoneListener loginOutDoneListener;
    FindPswDoneListener findPswDoneListener;
    UpdatePwdDoneListener updatePwdDoneListener;
    BindEmailDoneListener bindEmailDoneListener;
    BindPhoneDoneListener bindPhoneDoneListener;
    GetBindInfoDoneListener getBindInfoListener;
    RemoveEmailBindingDoneListener removeEmailBindingDoneListener;
    CheckOnLineDoneListener checkOnLineDoneListener;
    SendPhoneValidNumDoneListener sendPhoneValidNumDoneListener;
    CheckValidNumDoneListener checkValidNumDoneListener;
    RemovePhoneBindingDoneListener removePhoneBindingDoneListener;
    UserPhoneInfoDoneListener userPhoneInfoDoneListener;
    VerifyPasswordListener verifyPasswordListener;
    UpdateBindPhoneListenner updateBindPhoneListenner;

    /**
     * Lazily creates the instance and registers it with the native library. It is synchronized so
     * two threads calling it first at the same time cannot create and register two callbacks.
     */
    public static synchronized UserMng getInstance(){
        if(userMng == null){
            userMng = new UserMng();
            // Registration happens before the method returns, so callers never get an instance the
            // native side cannot call back into.
            IF_UserMng.INSTANCE.UserManager_PlugInCallFunc(userMng);
        }

        return userMng;
    }
    
    /**
     * This and the setters below overwrite the previous listener; there is no list of several
     * receivers per event.
     */
    public void setRegisterDoneListener(RegisterDoneListener registerDoneListener) {
        this.registerDoneListener = registerDoneListener;
    }

    public void setLoginDoneListener(LoginDoneListener loginDoneListener) {
        this.loginDoneListener = loginDoneListener;
    }

    public void setLoginOutDoneListener(LoginOutDoneListener loginOutDoneListener) {
        this.loginOutDoneListener = loginOutDoneListener;
    }

    public void setFindPswDoneListener(FindPswDoneListener findPswDoneListener) {
        this.findPswDoneListener = findPswDoneListener;
    }

    public void setUpdatePwdDoneListener(UpdatePwdDoneListener updatePwdDoneListener) {
        this.updatePwdDoneListener = updatePwdDoneListener;
    }

    public void setBindEmailDoneListener(BindEmailDoneListener bindEmailDoneListener) {
        this.bindEmailDoneListener = bindEmailDoneListener;
    }

    public void setBindPhoneDoneListener(BindPhoneDoneListener bindPhoneDoneListener) {
        this.bindPhoneDoneListener = bindPhoneDoneListener;
    }

    public void setGetBindInfoListener(GetBindInfoDoneListener getBindInfoListener) {
        this.getBindInfoListener = getBindInfoListener;
    }

    public void setRemoveEmailBindingDoneListener(RemoveEmailBindingDoneListener removeEmailBindingDoneListener) {
        this.removeEmailBindingDoneListener = removeEmailBindingDoneListener;
    }

    public void setCheckOnLineDoneListener(CheckOnLineDoneListener checkOnLineDoneListener) {
        this.checkOnLineDoneListener = checkOnLineDoneListener;
    }

    public void setSendPhoneValidNumDoneListener(SendPhoneValidNumDoneListener sendPhoneValidNumDoneListener) {
        this.sendPhoneValidNumDoneListener = sendPhoneValidNumDoneListener;
    }

    public void setCheckValidNumDoneListener(CheckValidNumDoneListener checkValidNumDoneListener) {
        this.checkValidNumDoneListener = checkValidNumDoneListener;
    }

    public void setRemovePhoneBindingDoneListener(RemovePhoneBindingDoneListener removePhoneBindingDoneListener) {
        this.removePhoneBindingDoneListener = removePhoneBindingDoneListener;
    }
    /**
     * Sets the receiver for code 4111.
     */
    public void setuserPhoneInfoDoneListener(UserPhoneInfoDoneListener userPhoneInfoDoneListener) {
        this.userPhoneInfoDoneListener = userPhoneInfoDoneListener;
    }
    /**
     * 注销结果
     */
    public class LogoutResult{
    	/**
    	 * 注销成功
    	 */
    	 public static final  int UserManager_LogoutResult_OK = 1;
    	 /**
    	  * 注销失败
    	  */
    	 public static final  int UserManager_LogoutResult_ERR = -1;
             /**
              * Several other result sets below also use -999 for a session timeout, so read the
              * value against the set that belongs to the operation.
              */
             public static final  int UserManager_LogoutResult_SessionTimeOut = -999;
    }
    
    /**
     * 登录结果
     */
    public class LoginResult{
    	/**
    	 * Values are sparse: 1, then -1 to -3, -9 to -12 and -18 to -20. Compare by exact value
    	 * rather than by range.
    	 */
    	public static final  int UserManager_LoginResult_OK = 1;    /**< 登录成功*/
    	public static final  int UserManager_LoginResult_ERR = -1;    /**< 登录失败*/
    	public static final  int UserManager_LoginResult_PWD_ERR = -2;    /**< 口令错误或用户不存在*/
    	public static final  int UserManager_LoginResult_OVER_LIMIT = -3;    /**< 超过最大登录用户数*/
    	public static final  int UserManager_LoginResult_UnComplete = -9;    /**< 登录参数不完整*/
    	public static final  int UserManager_LoginResult_NameErr = -10;    /**< 用户名无效*/
    	public static final  int UserManager_LoginResult_conn_failed = -11;    /**< 网络异常*/
    	public static final  int UserManager_LoginResult_Timeout = -12;    /**< 超时*/
    	public static final  int UserManager_LoginResult_User_ONLINE = -18;    /**< 用户已经在线*/
    	public static final  int UserManager_LoginResult_User_OVER_LIMIT = -19;    /**< 用户已经达到最大登录数*/
        public static final  int UserManager_LoginResult_DifferentDevice = -20;    /**< 不同设备间登录*/
    }
            
    
    /**
     * 注册结果
     */
    public class RegisterResult{
    	public static final  int UserManager_RegisterResult_OK = 1;    /**< 注册成功*/
    	public static final  int UserManager_RegisterResult_ERR = -1;    /**< 注册失败*/
    	public static final  int UserManager_RegisterResult_UpperLimit = -2;    /**< 当前用户在设备上注册经达到上限，该设备不再允许注册*/
    	public static final  int UserManager_RegisterResult_Dev_OVER_LIMIT = -3;    /**< 设备超过最大注册数量*/
        public static final  int UserManager_RegisterResult_User_OVER_LIMIT = -19;    /**< 用户经达到最大注册数量*/
    	public static final  int UserManager_RegisterResult_TelErr = -4;    /**< 该手机号已注册*/
    	public static final  int UserManager_RegisterResult_DevErr = -5;    /**< 该设备已注册*/
    	public static final  int UserManager_RegisterResult_NameErr = -6;    /**< 登录名已存在*/
        public static final  int UserManager_RegisterResult_Over_UserName = -17;    /*用户注册的用户名超过规定长度限制*/
    	public static final  int UserManager_RegisterResult_MailErr = -7;    /**< 邮箱已存在*/
    	public static final  int UserManager_RegisterResult_UnComplete = -9;    /**< 输入的注册信息不完整*/
        /**
         * Here -999 means the server could not be reached, whereas LogoutResult,
         * UserManager_AuthCodeProcessResult, UserManager_BindEmailResult,
         * UserManager_BindPhoneResult, UpdatePwdResult and CheckOnLineResult use -999 for a
         * session timeout.
         */
        public static final  int UserManager_RegisterResult_conn_failed = -999;    /**< 服务器无法连接*/
    	public static final  int UserManager_RegisterResult_RegisterTypeErr = -12;    /**< 注册类型错误*/
    	public static final  int UserManager_RegisterResult_TelUnCheck = -13;    /**< 该手机号未经校验*/
    	public static final  int UserManager_RegisterResult_CheckNumErr = -14;    /**< 验证码无效*/
    	public static final  int UserManager_RegisterResult_SpecialNum = -15;    /**< 手机号含特殊号段，不能注册*/
        public static final  int UserManager_RegisterResult_ValidNumErr = -50;    /**< 输入的验证码错误*/
        public static final  int UserManager_RegisterResult_ValidPhoneErr = -51;    /**< 输入的手机号错误*/
    }
    /**
     * 发送短信验证码的结果
     */
    public class UserManager_AuthCodeProcessResult {
        /**
         * Success is the only positive value; failures are -1 to -4 plus -999.
         */
        public static final int UserManager_AuthCodeProcess_Success = 1;    /**< 服务器返回成功*/
        public static final int UserManager_AuthCodeProcess_Failure = -1;    /**< 服务器返回失败*/
        public static final int UserManager_AuthCodeProcess_conn_failed = -2;    /**< 服务器无法连接*/
        public static final int UserManager_AuthCodeProcess_server_error = -3;    /**< 服务器返回契约错误*/
        public static final int UserManager_AuthCodeProcess_SendTimes_Upper = -4;    /**< 发送次数达到上限*/
        public static final  int UserManager_AuthCodeProcess_SessionTimeOut = -999;   /* seesion timeout*/
    }

    /**
     * 邮箱绑定结果
     */
    public class UserManager_BindEmailResult{
    	public static final  int UserManager_BindEmail_Exist = -7;//邮箱已被注册
    	/**
    	 * Success here is 100 and generic failure -100, unlike the 1 and -1 of most other sets, so
    	 * a check against 1 would not recognise a successful email binding.
    	 */
    	public static final  int UserManager_BindEmail_OK= 100;
    	public static final  int UserManager_BindEmail_ERR = -100;
        public static final  int UserManager_BindEmail_Conn_Failed = -8;    /**< 网络异常，获取服务响应失败*/
        public static final  int UserManager_BindEmail_Session_TimeOut = -999;
    }
    /**
     * 绑定手机结果
     */
    public class UserManager_BindPhoneResult{
    	public static final  int UserManager_BindPhone_NotVerify = -13;//该手机号未经校验
    	public static final  int UserManager_BindPhone_Exist= -4;//手机号已被使用
    	public static final  int UserManager_BindPhone_Invalid = -14;//手机号已失效
    	public static final  int UserManager_BindPhone_Conn_Failed = -15;    /**< 网络异常，获取服务响应失败*/
        /**
         * Phone binding goes back to 1 for success, as login and register do.
         */
        public static final  int UserManager_BindPhone_OK= 1;
        public static final  int UserManager_BindPhone_ERR = -1;
        public static final  int UserManager_BindPhone_SessionTimeOut = -999;
    }
    
    /**
     * 修改密码结果
     */
    public class UpdatePwdResult{
        public static final  int UserManager_UpdatePwdResult_OK = 1;    /**< 修改成功*/
    	public static final  int UserManager_UpdatePwdResult_ERR = -1;    /**< 修改失败*/
        public static final  int UserManager_UpdatePwdResult_Conn_Failed = -2;    /**< 网络异常，获取服务响应失败*/
    	public static final  int UserManager_UpdatePwdResult_Timeout = -3;    /**< 超时*/
    	/**
    	 * This failure value is positive, so treating result > 0 as success would accept a wrong
    	 * old password; compare with UserManager_UpdatePwdResult_OK instead.
    	 */
    	public static final  int UserManager_UpdatePwdResult_OldPwdErr = 2;    /**< 旧密码错误*/
        public static final  int UserManager_UpdatePwdResult_SessionTimeOut = -999;
    }
    
    /**
     * 忘记密码结果
     */
    public class FindPasswordResult{
        public static final  int UserManager_FindPasswordResult_OK = 1;    /**< 修改成功*/
        public static final  int UserManager_FindPasswordResult_ERR = -1;    /**< 修改失败*/
        public static final  int UserManager_FindPasswordResult_TelAndPwdErr = -102;    /**< 输入的手机号与密码错误*/
        public static final  int UserManager_FindPasswordResult_UnComplete = -9;    /**< 输入信息不完整*/
        public static final  int UserManager_FindPasswordResult_TelUnBind = -13;    /**< 手机号未绑定*/
        public static final  int UserManager_FindPasswordResult_ValidNumInvalid = -15;    /**< 忘记密码验证码失效*/
        public static final  int UserManager_FindPasswordResult_ValidPhoneErr = -16;
        public static final  int UserManager_FindPasswordResult_MallUnRegister = -16;    /**< 未注册到商城*/
    	public static final  int UserManager_FindPasswordResult_Conn_Failed = -17;    /**< 网络异常，获取服务响应失败*/
    }
    
    
    /**
     * 绑定类型
     */
    public class BindStatus{
    	/**
    	 * Values 0 to 3 act as two bits, 1 for email and 2 for phone, so 3 equals 1 | 2 for both.
    	 * Value 4 is a separate timeout state outside that scheme. Status 0 makes
    	 * UserManager_GetBindInfoResult return null.
    	 */
    	public static final  int BindStatus_None = 0;//都未绑定
    	public static final  int BindStatus_Email = 1;//邮箱已绑定
    	public static final  int BindStatus_Phone = 2;//手机已绑定
    	public static final  int BindStatus_Both = 3;//都已绑定
    	public static final  int BindStatus_Timeout = 4;//请求超时
    }

    public class UserManager_RemoveEmailBindingResult{
    	/**
    	 * Uses the same 100 / -100 success and failure pair as email binding.
    	 */
    	public static final  int UserManager_RemoveEmailBinding_OK = 100;
    	public static final  int UserManager_RemoveEmailBinding_ERR = -100;
    	public static final  int UserManager_RemoveEmailBinding_Conn_Failed = -3;    /**< 网络异常，获取服务响应失败*/
    	public static final  int UserManager_RemoveEmailBinding_ERR_PWD = -4;
    }
    /**
     * 解除手机绑定结果
     */
    public class UserManager_RemovePhoneBindingResult{
    	/**
    	 * Uses 100 / -100 like email unbinding, but its connection and password errors are -1 and
    	 * -2 rather than -3 and -4, so the two removal result sets cannot share constants.
    	 */
    	public static final  int UserManager_RemovePhoneBinding_OK = 100;
    	public static final  int UserManager_RemovePhoneBinding_ERR = -100;
    	public static final  int UserManager_RemovePhoneBinding_Conn_Failed = -1;    /**< 网络异常，获取服务响应失败*/
    	public static final  int UserManager_RemovePhoneBinding_ERR_PWD = -2;
    }
    public class CheckOnLineResult{
    	/**
    	 * Only 1 means online; every other listed value is a failure kind.
    	 */
    	public static final  int UserManager_CheckOnLine_OK = 1;    /**< 在线*/
    	public static final  int UserManager_CheckOnLine_Timeout = -8;    /**< 超时*/
    	public static final  int UserManager_CheckOnLine_InvalidParam = -9;    /**< 无效的参数*/
    	public static final  int UserManager_CheckOnLine_Error = -18;    /**< 错误的返回*/
        public static final  int UserManager_CheckOnLine_SessionTimeout = -999;
    }
    

    
    /**
     * Inner, non-static class, so it reads the enclosing UserMng's listener fields at the moment
     * each message is processed. The looper passed in decides which thread runs the listeners.
     */
    public class ActionHandler extends Handler{
    	public ActionHandler(Looper loop){
    		super(loop);
    	}
    	@Override
		public void handleMessage(Message msg) {
    		// Codes are not contiguous: 4097, 4098, 4104 and 4112 have no case, and like any other
    		// unknown code they fall into default and are dropped.
    		switch(msg.what){
    		case 4095:
    			if(registerDoneListener!=null){
    				registerDoneListener.onRegisterDone(UserManager_GetRegisterResult());
    			}
    			break;
    		case 4096:
    			if(loginDoneListener!=null){
    				loginDoneListener.onLoginDone(UserManager_GetLoginResult());
    			}
    			break;
    		case 4099:
    			if(loginOutDoneListener!=null){
    				loginOutDoneListener.onLoginOutDone(UserManager_GetLogoutResult());
    			}
    			break;
    		case 4100:
    			if(findPswDoneListener!=null){
    				findPswDoneListener.onFindPswDone(UserManager_GetFindPasswordResult());
    			}
    			break;
    		case 4101:
    			if(updatePwdDoneListener!=null){
    				updatePwdDoneListener.onUpdatePwdDone(UserManager_GetUpdatePwdResult());
    			}
    			break;
    		case 4102:
    			if(bindEmailDoneListener!=null){
    				bindEmailDoneListener.onBindEmailDone(UserManager_GetBindEmailResult());
    			}
    			break;
    		case 4103:
    			if(bindPhoneDoneListener!=null){
    				bindPhoneDoneListener.onBindPhoneDone(UserManager_GetBindPhoneResult());
    			}
    			break;
    		case 4105:
    			if(getBindInfoListener!=null){
    				getBindInfoListener.onGetBindInfoDone(UserManager_GetBindInfoResult());
    			}
    			break;
    		case 4106:
    			if(removeEmailBindingDoneListener!=null){
    				removeEmailBindingDoneListener.onRemoveEmailBindingDone(UserManager_GetRemoveEmailBindingResult());
    			}
    			break;
    		case 4107:
    			if(checkOnLineDoneListener!=null){
    				checkOnLineDoneListener.onCheckOnLineDone(UserManager_GetCheckOnLineResult());
    			}
    			break;
    		case 4108:
    			if(sendPhoneValidNumDoneListener != null){
    				sendPhoneValidNumDoneListener.onSendPhoneValidNumDone(UserManager_GetSendPhoneValidNumResult());
    			}
    			break;
    		case 4109:
    			if(checkValidNumDoneListener != null){
    				checkValidNumDoneListener.onCheckValidNumDone(UserManager_GetCheckValidNumResult());
    			}
    			break;
    		case 4110:
    			if(removePhoneBindingDoneListener!=null){
    				removePhoneBindingDoneListener.onRemovePhoneBindingDone(UserManager_GetRemovePhoneBindingResult());
    			}
    			break;
                case 4111:
                        if(userPhoneInfoDoneListener !=null){
                            userPhoneInfoDoneListener.onUserPhoneInfoDone(UserManager_GetUserPhoneInfoResult());
                        }
                    // This log line runs even when no listener is set, unlike the other cases.
                    Log.e(TAG,"UserManager_CallBack_UserPhoneNum--");
                    break;
                case 4113:
                    if(updateBindPhoneListenner !=null){
                        updateBindPhoneListenner.onUpdateBindPhone(UserManager_GetUpdateBindPhoneResult());
                    }
                    break;
                case 4114:
                    if(verifyPasswordListener != null){
                        verifyPasswordListener.onVerifyPassword(UserManager_GetVerifyPasswordResult());
                    }
                    break;
            default:
    			break;
    		}
			
		}
    }

    @Override
    public  void invoke(int code) {
    	
    	// A fresh handler is built for each callback. All of them share the main looper, so their
    	// messages are processed in the order they are sent.
    	Handler handler = new ActionHandler(Looper.getMainLooper());
    	
    	// obtainMessage takes a pooled Message already targeted at this handler, so sendMessage
    	// delivers it back to this handler's handleMessage.
    	Message msg = handler.obtainMessage();
    	msg.what = code;
    	
    	handler.sendMessage(msg);
    	
	}
    
    /******
     * 用户注册的接口
     ****/
    public int UserManager_Register(RegisterInfo registerInfo){
        // The native structure receives each field in its own byte array. Each source string's
        // byte count must not exceed its destination array, or System.arraycopy throws
        // IndexOutOfBoundsException.
        IF_UserMng.UserManager_RegisterInfo param =new IF_UserMng.UserManager_RegisterInfo();

        int nRet ;
        // Lengths are byte counts in the platform charset, not character counts; with Android's
        // UTF-8 default, a two-character Chinese name gives 6 bytes.
        int username_len = registerInfo.getUserName().getBytes().length;
        int userpwd_len = registerInfo.getUserPwd().getBytes().length;
        int mobilenum_len = registerInfo.getMobileNum().getBytes().length;
        int deviceno_len = registerInfo.getDeviceNo().getBytes().length;
        int mail_len = registerInfo.getMail().getBytes().length;
        int valid_len = registerInfo.getValidNum().getBytes().length;
        // Area code and registration type are fixed, so every call sends "86" (2 bytes) and "1" (1
        // byte) whatever RegisterInfo holds.
        String areacode = "86";
        int code_len = areacode.getBytes().length;
        String regtype = "1";
        int reg_len = regtype.getBytes().length;

        if (registerInfo.getUserName()!=null){
            // Only the string's bytes are copied; no terminating zero byte is appended here.
            System.arraycopy(registerInfo.getUserName().getBytes(),0,param.user_name,0,username_len);
        }
        System.arraycopy(registerInfo.getUserPwd().getBytes(),0,param.user_pwd,0,userpwd_len);
        System.arraycopy(registerInfo.getMobileNum().getBytes(),0,param.mobile_num,0,mobilenum_len);
        System.arraycopy(registerInfo.getDeviceNo().getBytes(),0,param.device_no,0,deviceno_len);
        System.arraycopy(registerInfo.getMail().getBytes(),0,param.mail,0,mail_len);
        System.arraycopy(registerInfo.getValidNum().getBytes(),0,param.valid_num,0,valid_len);
        System.arraycopy(areacode.getBytes(),0,param.acInternatCode,0,code_len);
        System.arraycopy(regtype.getBytes(),0,param.reg_type,0,reg_len);
        // write() copies the filled Java fields into the structure's native memory before the
        // native call reads them.
        param.write();
        // Returns the library's immediate value; the registration outcome comes later through code
        // 4095 and UserManager_GetRegisterResult.
        nRet= IF_UserMng.INSTANCE.UserManager_Register(param);
        return nRet;
    }

    /**
     * Allocates a native int, lets the library fill it and returns its value. ActionHandler calls
     * it for code 4095, and each call logs the value at error level.
     */
    public int UserManager_GetRegisterResult(){
    	IntByReference ptrResult  = new IntByReference();

        IF_UserMng.INSTANCE.UserManager_GetRegisterResult(ptrResult);
        Log.e(TAG,""+ptrResult.getValue());

        return ptrResult.getValue();
    }
    /**
     * 用户登录的接口
     */
    public int UserManager_Login(LoginInfo loginInfo){
        // Copies the name, the password and a fixed login type of "0" into the structure's byte
        // arrays; as in registration, each byte length must fit its array.
        IF_UserMng.UserManager_LoginInfo param =new IF_UserMng.UserManager_LoginInfo();

        int nRet;
        int username_len = loginInfo.getUserName().getBytes().length;
        int userpwd_len = loginInfo.getUserPwd().getBytes().length;
        String login_type = "0";
        System.arraycopy(loginInfo.getUserName().getBytes(),0,param.user_name,0,username_len);
        System.arraycopy(loginInfo.getUserPwd().getBytes(),0,param.user_pwd,0,userpwd_len);
        System.arraycopy(login_type.getBytes(),0,param.login_type,0,login_type.getBytes().length);

        // The login outcome arrives later as code 4096 and is read by UserManager_GetLoginResult.
        nRet= IF_UserMng.INSTANCE.UserManager_Login(param);

        return nRet;
    }
    /**
     * Reads the login result into a fresh IntByReference; compare it with the LoginResult
     * constants.
     */
    public int UserManager_GetLoginResult(){
    	IntByReference ptrResult  = new IntByReference();

        IF_UserMng.INSTANCE.UserManager_GetLoginResult(ptrResult);

        return ptrResult.getValue();
    }
    /**
     * 注销的接口
     */
    public int UserManager_Logout(){
        // Returns at once; the logout outcome follows with code 4099.
        return  IF_UserMng.INSTANCE.UserManager_Logout();
    }
    /**
     * Reads the value for code 4099; compare it with the LogoutResult constants.
     */
    public int UserManager_GetLogoutResult(){
    	IntByReference ptrResult  = new IntByReference();
        IF_UserMng.INSTANCE.UserManager_GetLogoutResult(ptrResult);
        
        return ptrResult.getValue();
    }
    
    /**
     * 忘记密码的接口
     */
    public int UserManager_FindPassword(String strPhone,String strPassword,String strCode){
        // Arguments are reordered for the native call: phone first, an empty string second, then
        // password and code. The outcome follows with code 4100.
        return IF_UserMng.INSTANCE.UserManager_FindPassword(strPhone,"",strPassword,strCode);
    }
    
    /**
     * Reads the value for code 4100; compare it with the FindPasswordResult constants.
     */
    public int UserManager_GetFindPasswordResult(){
    	IntByReference ptrResult  = new IntByReference();
        IF_UserMng.INSTANCE.UserManager_GetFindPasswordResult(ptrResult);
        
        return ptrResult.getValue();
    }
    
    /**
     * 修改密码的接口
     */
    public int UserManager_UpdatePwd(String strOldPwd,String strNewPwd){
        // Passes both passwords unchanged; the outcome follows with code 4101.
        return IF_UserMng.INSTANCE.UserManager_UpdatePwd(strOldPwd,strNewPwd);
    }
    /**
     * Reads the value for code 4101; compare it with the UpdatePwdResult constants.
     */
    public int UserManager_GetUpdatePwdResult(){
    	IntByReference ptrResult  = new IntByReference();
        IF_UserMng.INSTANCE.UserManager_GetUpdatePwdResult(ptrResult);
        
        return ptrResult.getValue();
    }


    /**
     * 用户验证密码
     * */
    public int UserManager_VerifyPassword(String user_name,String user_pwd){
        // Forwards to the native UserVerifyPassword call; the outcome follows with code 4114.
        return IF_UserMng.INSTANCE.UserManager_UserVerifyPassword(user_name,user_pwd);
    }
    public int UserManager_GetVerifyPasswordResult(){
        IntByReference ptrResult  = new IntByReference();
        IF_UserMng.INSTANCE.UserManager_GetUserVerifyPasswordResult(ptrResult);
        return ptrResult.getValue();
    }
    /**
     * 用户更换手机号
     */
    public int UserManager_UpdateBindPhone(BindInfoResult bindInfoResult){
        // Copies the new phone and validation number from BindInfoResult into the structure's byte
        // arrays, which must hold their full byte lengths.
        IF_UserMng.UserManager_UpdateBindPhoneInfo param =new IF_UserMng.UserManager_UpdateBindPhoneInfo();

        int nRet ;
        int userphone_len = bindInfoResult.getPhone().getBytes().length;
        int uservalid_len = bindInfoResult.getValid().getBytes().length;

        System.arraycopy(bindInfoResult.getPhone().getBytes(),0,param.new_mobile,0,userphone_len);
        System.arraycopy(bindInfoResult.getValid().getBytes(),0,param.valid_num,0,uservalid_len);

        // The outcome follows with code 4113 and is read by UserManager_GetUpdateBindPhoneResult.
        nRet= IF_UserMng.INSTANCE.UserManager_UpdateBindPhone(param);

        return nRet;
    }
    /**
     * Reads the value for code 4113 into a fresh IntByReference.
     */
    public int UserManager_GetUpdateBindPhoneResult(){
        IntByReference ptrResult = new IntByReference();
        IF_UserMng.INSTANCE.UserManager_GetUpdateBindPhoneResult(ptrResult);

        return  ptrResult.getValue();
    }
    /**
     * 用户绑定邮箱
     */
    public int UserManager_BindEmail(String strEmail){
        // The outcome follows with code 4102; success is 100, not 1.
        return IF_UserMng.INSTANCE.UserManager_BindEmail(strEmail);
    }
    /**
     * Reads the value for code 4102; compare it with UserManager_BindEmailResult.
     */
    public int UserManager_GetBindEmailResult(){
    	IntByReference ptrResult  = new IntByReference();
        IF_UserMng.INSTANCE.UserManager_GetBindEmailResult(ptrResult);
        
        return ptrResult.getValue();
    }
    
    /**
     * 用户绑定手机号
     */
    public int UserManager_BindPhone(String strNumber,String strCode){
        // The outcome follows with code 4103.
        return IF_UserMng.INSTANCE.UserManager_BindPhone(strNumber,strCode);
    }
    /**
     * Reads the value for code 4103; compare it with UserManager_BindPhoneResult.
     */
    public int UserManager_GetBindPhoneResult(){
    	IntByReference ptrResult  = new IntByReference();
        IF_UserMng.INSTANCE.UserManager_GetBindPhoneResult(ptrResult);
        
        return ptrResult.getValue();
    }



    
    /**
     * 用户请求绑定的信息
     */
    public int UserManager_GetBindInfo(){
        // Starts the bind-info query; the data is fetched with UserManager_GetBindInfoResult once
        // code 4105 arrives.
        return IF_UserMng.INSTANCE.UserManager_GetBindInfo();
    }
    /**
     * Fills a native structure and converts it into a BindInfoResult, returning null when status
     * is 0.
     */
    public BindInfoResult UserManager_GetBindInfoResult(){
    	 IF_UserMng.UserManager_BindInfoResult info = new IF_UserMng.UserManager_BindInfoResult();

         IF_UserMng.INSTANCE.UserManager_GetBindInfoResult(info);
         BindInfoResult ret = null;
         if(info.status ==0 ){
             return ret;
         }
         ret =  new BindInfoResult();
         // These strings are built from the whole arrays without trim(), so any zero padding after
         // the value stays in email and phone, unlike the trimmed user name and id below.
         ret.setEmail(new String(info.email));
         // The status is kept so callers can test its bits; for example, 2 means only the phone is
         // bound.
         ret.setStatus(info.status);
         ret.setPhone(new String(info.phone));
         return ret;
    }
    
    /**
     * 用户所绑定的邮箱解除
     */
    public int UserManager_RemoveEmailBinding(String strPassword){
        // The outcome follows with code 4106.
        return IF_UserMng.INSTANCE.UserManager_RemoveEmailBinding(strPassword);
    }
    public int UserManager_GetRemoveEmailBindingResult(){
    	IntByReference ptrResult  = new IntByReference();
        IF_UserMng.INSTANCE.UserManager_GetRemoveEmailBindingResult(ptrResult);
        
        return ptrResult.getValue();
    }
    /**
     * 用户所绑定的手机解除
     */
    public int UserManager_RemovePhoneBinding(String strPwd){
        // The outcome follows with code 4110.
        return IF_UserMng.INSTANCE.UserManager_RemovePhoneBinding(strPwd);
    }
    /**
     * Reads the value for code 4110 and logs it at error level before returning it.
     */
    public int UserManager_GetRemovePhoneBindingResult(){
    	IntByReference ptrResult  = new IntByReference();
        IF_UserMng.INSTANCE.UserManager_GetRemovePhoneBindingResult(ptrResult);
            Log.e(TAG,""+ptrResult.getValue());
        return ptrResult.getValue();
    }
    
    
    /**
     * 当前帐号是否在线
     */
    public boolean UserManager_IsLogin(){
        // The native call returns a char, and any non-zero value counts as logged in.
        char result = IF_UserMng.INSTANCE.UserManager_IsLogin();
    	
        return result != 0;
    }
    /**
     * Returns the string from the native call unchanged, with no caching.
     */
    public String UserManager_GetCookies(){
    	String strCookies = null;
        strCookies =  IF_UserMng.INSTANCE.UserManager_GetCookies();
        
        return strCookies;
    }

    /****
     * 检验DB签名
     ***/
    public byte UserManager_CheckDBSignature(){
        // Returns the native byte as it is, with no mapping to a boolean.
        return  IF_UserMng.INSTANCE.UserManager_CheckDBSignature();
    }
    /**
     * 取在线的用户名
     */
    public String UserManager_GetCurrentUserName(){

        // The library writes the name into a 128-byte buffer. trim() then drops the trailing zero
        // bytes along with any leading or trailing spaces, so a 5-byte ASCII name yields a
        // 5-character string.
        byte[] out_buf = new byte[128];
        String UserName ;
        IF_UserMng.INSTANCE.UserManager_GetCurrentUserName(out_buf);
        UserName = new String(out_buf);
        return UserName.trim();
    }
    public String UserManager_GetCurrentUserId(){
        // Same approach as the user name, with a 32-byte buffer.
        byte[] user_id = new byte[32];
        String userId;

        IF_UserMng.INSTANCE.UserManager_GetCurrentUserId(user_id);
        userId = new String(user_id);

        return userId.trim();
    }
    public UserInfo UserManager_GetUserInfo(){

        // Unlike bind info, this always returns a new UserInfo, whatever the status, and its
        // strings are not trimmed.
        IF_UserMng.UserManager_UserInfo info = new IF_UserMng.UserManager_UserInfo();
        IF_UserMng.INSTANCE.UserManager_GetUserInfo(info);

        UserInfo result =  new UserInfo();
        result.setPhone(new String(info.phone));
        result.setStatus(info.status);
        result.setEmail(new String(info.email));
        result.setAcUserId(new String(info.acUserId));
        result.setAcUserName(new String(info.acUserName));
        return result;
    }
    
    
    /**
     * 获取在线状态
     */
    public int UserManager_GetCheckOnLineResult(){
    	// Reads the value for code 4107; compare it with the CheckOnLineResult constants.
    	IntByReference ptrResult  = new IntByReference();
        IF_UserMng.INSTANCE.UserManager_GetCheckOnLineResult(ptrResult);
        
        return ptrResult.getValue();
    }
    
    /****
     * 自动密码登录
     ***/
    public int UserManager_AutoLogin(){
        // Takes no arguments and returns the native value unchanged.
        return IF_UserMng.INSTANCE.UserManager_AutoLogin();
    }
    /****
     * 同一用户不同设备之间互踢
     ****/
    public int UserManager_ForceLogin(){
        // Takes no arguments and returns the native value unchanged.
        return IF_UserMng.INSTANCE.UserManager_ForceLogin();
    }



    /****
     * 发送短信验证码的结果回调
     ***/
    public interface SendPhoneValidNumDoneListener{
        /**
         * Called on the main thread for code 4108 with the value from
         * UserManager_GetSendPhoneValidNumResult.
         */
        public void onSendPhoneValidNumDone(int result);
    }
    /**
     * 发送短信验证码
     * @param CellPhoneNumber 电话号码
     * @param iType           验证码类型
     * */
    public int UserManager_SendPhoneValidNum(String CellPhoneNumber,int iType){
        int result;

        // Both arguments are passed to the native call unchanged; the outcome follows with code
        // 4108.
        result = IF_UserMng.INSTANCE.UserManager_SendPhoneValidNum(CellPhoneNumber,iType);

        return result;
    }
    /**
     * Reads the value for code 4108 into a fresh IntByReference.
     */
    public int UserManager_GetSendPhoneValidNumResult(){
        IntByReference ptrResult = new IntByReference();

        IF_UserMng.INSTANCE.UserManager_GetSendPhoneValidNumResult(ptrResult);

        return ptrResult.getValue();

    }

    /****检验
     * 验证码
     **/
    public interface CheckValidNumDoneListener{
        /**
         * Called on the main thread for code 4109 with the value from
         * UserManager_GetCheckValidNumResult.
         */
        public void onCheckValidNumDone(int result);
    }
    /**
     * Returns the immediate native value; the check outcome follows with code 4109.
     */
    public int UserManager_CheckValidNum(String CellPhoneNumber,String auth_code){
        return IF_UserMng.INSTANCE.UserManager_CheckValidNum(CellPhoneNumber,auth_code);
    }

    /***检验
     * 验证码返回的结果
     *****/
    public int UserManager_GetCheckValidNumResult(){
        // Reads the value for code 4109.
        IntByReference ptrResult = new IntByReference();

        IF_UserMng.INSTANCE.UserManager_GetCheckValidNumResult(ptrResult);

        return ptrResult.getValue();
    }
    /****
     * 检验
     * 用户最新的手机号码和验证码
     *****/

    public interface UserPhoneInfoDoneListener{
        /**
         * Called on the main thread for code 4111 with the value from
         * UserManager_GetUserPhoneInfoResult.
         */
        public void onUserPhoneInfoDone(int result);
    }
    public int UserManager_UserPhoneInfo(String phone){

        Log.e(TAG,"phone.getBytes()--"+phone.getBytes());
        // The number is copied into a fixed 32-byte buffer, so its byte length must be at most 32.
        // For shorter numbers the remaining bytes stay zero; a 32-byte number fills the buffer
        // with no zero left.
        byte[] buff = new byte[32];
        System.arraycopy(phone.getBytes(),0,buff,0,phone.getBytes().length);

        // The outcome follows with code 4111.
        return  IF_UserMng.INSTANCE.UserManager_UserPhoneInfo(buff);
    }
    /**
     * Reads the value for code 4111 into a fresh IntByReference.
     */
    public int UserManager_GetUserPhoneInfoResult(){
        IntByReference ptrResult = new IntByReference();
        IF_UserMng.INSTANCE.UserManager_GetUserPhoneInfoResult(ptrResult);
        return ptrResult.getValue();

    }

    /**
     * JNA callback type with one invoke(int) method; JNA requires a callback interface to declare
     * exactly one method.
     */
    public interface UserManager_CallBackFunc extends com.sun.jna.Callback {
        void invoke(int result);
    }
}
