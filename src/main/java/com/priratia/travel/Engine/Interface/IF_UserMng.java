/*
 * Binds the native Engine library's user-account API through JNA. The INSTANCE proxy forwards each
 * abstract method declared here to the native function of the same name. Structure arguments are
 * passed as pointers to C structs whose layout comes from getFieldOrder and from the fixed array
 * sizes in the constants. Many operations are split into a call that starts the work and a
 * Get...Result call that writes an int code through an IntByReference. The meanings of those codes
 * are listed in a nested constant class, for example UserManager_LoginResult for
 * UserManager_GetLoginResult. A callback registered with UserManager_PlugInCallFunc receives one
 * of the UserManager_CallBackEnum codes.
 */
package com.priratia.travel.Engine.Interface;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Structure;
import com.sun.jna.ptr.IntByReference;

import java.util.Arrays;
import java.util.List;

/**
 * Extending Library lets Native.loadLibrary build a proxy that implements every abstract method.
 * The nested classes and constants are ordinary Java members and are never looked up in the native
 * library.
 */
public interface IF_UserMng extends Library {

    /**
     * Interface fields are implicitly public static final, so the static modifier changes nothing.
     * JNA adds the platform prefix and suffix when it looks for the file, for example libEngine.so
     * on Linux or Engine.dll on Windows.
     */
    static String ENGINE_LIBRARY_NAME = "Engine";
    /*
     * 系统级常量
     */
    int USERMANAGER_CELLPHONE_NUMBER_MAX = 15;
    /**
     * These *_MAX values are the lengths of the byte arrays in the Structure classes below, so
     * each must equal the length the native struct declares. Changing one shifts the offset of
     * every later field in each struct that uses it.
     */
    int USERMANAGER_USERNAME_MAX = 128;              //用户名最大长度
    int USERMANAGER_USERPASSWORD_MAX = 40;             //用户密码最大长度
    int USERMANAGER_EMAILADDRESS_MAX = 128;            //邮箱最大长度
    int USERMANAGER_USERID_MAX = 32;                   //用户ID最大长度
    int USERMANAGER_USERSTATE_MAX = 16;               //用户状态最大长度
    int USERMANAGER_MOBILENUM_MAX = 24;               //用户手机号码最大长度
    /**
     * Sizes the phone fields of UserManager_UserInfo and UserManager_BindInfoResult. MOBILENUM_MAX
     * (24) sizes the mobile fields of UserManager_RegisterInfo and
     * UserManager_UpdateBindPhoneInfo, so the two lengths are not interchangeable.
     */
    int USERMANAGER_PHONENUMBER_MAX = 32;               //用户手机号码最大长度
    int USERMANAGER_MAIL_MAX = 64;
    /**
     * Sizes the device_no arrays of UserManager_LoginInfo, UserManager_LoginByCodeInfo,
     * UserManager_RequestLoginCodeInfo and UserManager_RegisterInfo.
     */
    int USERMANAGER_DEVICENO_MAX = 70;
    /**
     * UserManager_LoginByCodeResponse, UserManager_LoginCode and UserManager_LoginByCodeInfo all
     * use this 64-byte length. A code read from one of them therefore fits byte for byte into
     * UserManager_LoginByCodeInfo.login_code without truncation.
     */
    int USERMANAGER_LOGIN_CODE_MAX_LEN = 64;
    int USERMANAGER_VALIDNUM_MAX = 10;
    /**
     * Used only for UserManager_UpdateBindPhoneInfo.VALIDSESSION.
     */
    int USERMANAGER_VALIDSESSION_MAX = 34;
    int USERMANAGER_USERTYPE_MAX = 32;
    int USERMANAGER_PRODUCTID_MAX = 128;
    int USERMANAGER_AUTH_CODE_MAX = 10;
    int USERMANAGER_INTERNAT_CODE_MAX = 4;

    /**
     * 账号管理的库
     */
    IF_UserMng INSTANCE = (IF_UserMng) Native.loadLibrary(ENGINE_LIBRARY_NAME, IF_UserMng.class);

    //////////////////////////////////////////UserManager Interface
    /**
     * @brief      注销，清除本地的用户信息
     */
    int UserManager_Logout();

    /**
     * @brief      注册新账号
     *
     * @param [in] pUserRegInfo 注册信息
     */
    int UserManager_Register(UserManager_RegisterInfo pUserRegInfo);

    /**
     * @brief 登陆接口，只支持正常状态下可进行登陆
     *
     * @param [in] pUserLoginInfo 登陆信息
     */
    int UserManager_Login(UserManager_LoginInfo pUserLoginInfo);

    /**
     * @brief      自动登录接口，用于软件启动时使用
     */
    int UserManager_AutoLogin();

    /**
     * 第三方登录（请求登录码）
     *
     * @param requestLoginCodeInfo 请求登录码信息
     */
    int UserManager_RequestLoginCode(UserManager_RequestLoginCodeInfo requestLoginCodeInfo);

    /**
     *  登录码扫描
     *
     * @param loginCodeInfo 登录码登录信息
     */
    int UserManager_LoginByLoginCode(UserManager_LoginByCodeInfo loginCodeInfo);

    /**
     * @brief      获取当前用户信息
     */
    int UserManager_GetUserInfo(UserManager_UserInfo pUserInfo);

    /**
     * @brief      获取当前用户ID
     *
     * @param [in] userid 当前用户ID
     */
    int UserManager_GetCurrentUserId(byte[] userId);

    /**
     * @brief      获取当前用户姓名
     *
     * @param [in] username 当前用户姓名
     */
    int UserManager_GetCurrentUserName(byte[] userName);

    /**
     * @brief      判断是否处于登录状态
     * @return     bool 0非登录状态 1登录状态
     */
    char UserManager_IsLogin();

    /**
     * @brief      获取登录结果
     * @return     int 返回值如下：
     * UserManager_LoginResult_UnComplete     未完成
     * UserManager_LoginResult_ERR                -1
     * UserManager_LoginResult_PWD_ERR         -2
     * UserManager_LoginResult_OVER_LIMIT        -3  超出登录上限
     * UserManager_LoginResult_DifferentDevice    -20  不同设备账号在线
     * UserManager_LoginResult_OK                 1
     */
    int UserManager_GetLoginResult(IntByReference pRes);

    /**
     * 获取登录码登录结果，结果值见UserManager_LoginByCodeResult
     */
    int UserManager_GetLoginByCodeResponse(UserManager_LoginByCodeResponse pResponse);

    /**
     * @brief      获取注册结果
     * @return     int 返回值如下：
     * UserManager_RegisterResult_UnComplete     未完成
     * UserManager_RegisterResult_ERR                -1
     * UserManager_RegisterResult_UpperLimit    -2  =上限
     * UserManager_RegisterResult_Dev_OVER_LIMIT  -3  设备注册账号达到上限
     * UserManager_RegisterResult_TelErr        -4  手机号码被占用
     * UserManager_RegisterResult_DevErr        -5  不合法的设备或禁止登陆
     * UserManager_RegisterResult_NameErr        -6
     * UserManager_RegisterResult_MailErr        -7  邮箱被占用
     * UserManager_RegisterResult_OK             1
     */
    int UserManager_GetRegisterResult(IntByReference pRes);

    /**
     * @brief      获取注销结果
     * @return     int 返回值如下：
     * UserManager_LogoutResult_ERR                -1
     */
    int UserManager_GetLogoutResult(IntByReference pRes);

    /**
     * @brief      获取找回密码结果
     */
    int UserManager_GetFindPasswordResult(IntByReference pRes);

    /**
     * @brief      获取更新密码结果
     */
    int UserManager_GetUpdatePwdResult(IntByReference pRes);

    /**
     * @brief      获取用户车机绑定信息
     * @return     int 是否绑定手机号
     */
    int UserManager_UserPhoneInfo(byte[] number);

    /**
     * @brief      获取绑定邮箱状态
     * @return     int
     */
    int UserManager_GetBindEmailResult(IntByReference pRes);

    /**
     * @brief      解绑邮箱
     */
    int UserManager_RemoveEmailBinding(String emailAddress);

    /**
     * @brief      获取解绑邮箱结果
     * @return     int
     */
    int UserManager_GetRemoveEmailBindingResult(IntByReference pRes);

    /**
     * @brief      绑定手机号
     * @return     int
     */
    int UserManager_BindPhone(String pCellPhoneNumber, String pAuthCode);

    /**
     * @brief      绑定邮箱
     */

    int UserManager_BindEmail(String email);

    /**
     * @brief      获取手机号绑定结果
     */
    int UserManager_GetBindPhoneResult(IntByReference pRes);

    /**
     * @brief      解绑手机号
     * @return     int
     */
    int UserManager_RemovePhoneBinding(String pCellPhoneNumber);

    /**
     * @brief      获取解绑手机号结果
     */
    int UserManager_GetRemovePhoneBindingResult(IntByReference pRes);

    /**
     * @brief      获取手机绑定状态
     */
    int UserManager_GetUserPhoneInfoResult(IntByReference pRes);

    /**
     * @brief      发送验证码
     */
    int UserManager_SendPhoneValidNum(String pCellNumber, int nType);

    /**
     * @brief      获取发送验证码结果
     */
    int UserManager_GetSendPhoneValidNumResult(IntByReference pRes);

    /**
     * @brief      检测验证码是否正确
     */
    int UserManager_CheckValidNum(String pCellNumber, String pValidNum);

    /**
     * @brief      获取检测验证码结果
     */
    int UserManager_GetCheckValidNumResult(IntByReference pRes);

    /**
     * @brief      获取登陆是否在线结果
     */
    int UserManager_GetCheckOnLineResult(IntByReference pRes);

    /**
     * @brief      解除登录设备
     */
    int UserManager_ForceLogin();

    /**
     * @brief      获取绑定信息
     */

    int UserManager_GetBindInfo();

    /**
     * @brief      获取绑定信息结果
     */
    int UserManager_GetBindInfoResult(UserManager_BindInfoResult pBindInfoResult);

    /**
     * @brief      取消登录
     */
    int UserManager_CancelLoginByLoginCode();

    /**
     * @brief      获取登录码
     */
    int UserManager_GetLoginCode(UserManager_LoginCode pLoginCode);

    /**
     * @brief      获取更新绑定手机号结果
     * @return     int
     */
    int UserManager_GetUpdateBindPhoneResult(IntByReference pRes);

    /**
     * @brief      获取用户密码验证结果
     * @return     int
     */
    int UserManager_GetUserVerifyPasswordResult(IntByReference pRes);

    /**
     * @brief      检查数据库签名
     */
    byte UserManager_CheckDBSignature();

    /**
     * @brief      找回密码
     */
    int UserManager_FindPassword(String pParam1, String pParam2, String pParam3, String pParam4);

    /**
     * @brief      更新绑定手机号
     */
    int UserManager_UpdateBindPhone(UserManager_UpdateBindPhoneInfo pUpdateBindPhoneInfo);

    /**
     * @brief      更新密码
     */
    int UserManager_UpdatePwd(String pParam1, String pParam2);

    /**
     * @brief      验证用户密码
     */
    int UserManager_UserVerifyPassword(String pParam1, String pParam2);

    /**
     * 回调函数，参数为回调类型
     */
    interface UserManager_CallBackFunc extends Callback {
        /**
         * nType carries one of the UserManager_CallBackEnum codes. Under JNA, the Callback object
         * given to UserManager_PlugInCallFunc must stay strongly reachable from Java for as long
         * as the native side may call it. If it is garbage-collected, the native function pointer
         * becomes invalid.
         */
        void invoke(int nType);
    }

    /**
     * @brief      向引擎中注入回调函数
     */
    int UserManager_PlugInCallFunc(UserManager_CallBackFunc pCallBackFunc);

    /**
     * @brief      获取Cookie
     */
    String UserManager_GetCookies();

    /**
     * Uses 100 and -100 for success and failure, not the 1 and -1 of the login results.
     */
    class UserManager_LoginCodeResult {
        public static final int UserManager_LoginCodeResult_OK = 100;
        public static final int UserManager_LoginCodeResult_Err = -100;
    }

    /**
     * These are the values of UserManager_LoginByCodeResponse.result. Because 2 and 3 are also
     * positive, a success check must compare with 100 instead of testing the sign.
     */
    class UserManager_LoginByCodeResult {
        public static final int UserManager_LoginByCodeResult_Retry = -2;
        public static final int UserManager_LoginByCodeResult_NoScanned = 3;
        public static final int UserManager_LoginByCodeResult_Scanned = 2;
        public static final int UserManager_LoginByCodeResult_OK = 100;
        public static final int UserManager_LoginByCodeResult_Fail = -100;
        /**
         * -19, -3, -20 and -18 have the same numbers as entries in UserManager_LoginResult, but
         * compare against this class when reading a login-by-code response.
         */
        public static final int UserManager_LoginByCodeResult_OneDevice_BindErr = -19;
        public static final int UserManager_LoginByCodeResult_OneUser_BindErr = -3;
        public static final int UserManager_LoginByCodeResult_DiffDevice = -20;
        public static final int UserManager_LoginByCodeResult_SameUser_Online = -18;
    }

    /**
     * These are the codes UserManager_GetLoginResult writes into its IntByReference. UnComplete is
     * -9, a value the method's doc lists without a number.
     */
    class UserManager_LoginResult {
        /*****USERMANAGER_LOGIN_RESULT_*********************/
        public static final int UserManager_LoginResult_UnComplete = -9;
        public static final int UserManager_LoginResult_OK = 1;
        public static final int UserManager_LoginResult_ERR = -1;
        public static final int UserManager_LoginResult_PWD_ERR = -2;
        public static final int UserManager_LoginResult_OVER_LIMIT = -3;        //超出登录上限
        public static final int UserManager_LoginResult_DifferentDevice = -20;    //不同设备账号在线
        public static final int UserManager_LoginResult_User_ONLINE = -18;   //用户已在线
        /**
         * -18, -19, -10, -11 and -12 are valid results even though the doc comment of
         * UserManager_GetLoginResult does not list them.
         */
        public static final int UserManager_LoginResult_User_OVER_LIMIT = -19;   //设备超出限制
        public static final int UserManager_LoginResult_NameErr = -10;
        public static final int UserManager_LoginResult_conn_failed = -11;
        public static final int UserManager_LoginResult_Timeout = -12;        //超时
    }

    /**
     * @brief      登录服务需要提供的信息
     */
    class UserManager_LoginInfo extends Structure {
        /**
         * All five fields are byte arrays with 1-byte alignment, so there is no padding. The
         * struct is 128+40+70+32+128 = 398 bytes.
         */
        public byte[] user_name = new byte[USERMANAGER_USERNAME_MAX];    //用户名（用户输入）
        /**
         * Copy encoded text into the existing array rather than replacing it, because the array
         * length fixes the native field size. A new array starts zeroed, so shorter text is
         * followed by zero bytes, while text that fills all 40 bytes leaves none.
         */
        public byte[] user_pwd = new byte[USERMANAGER_USERPASSWORD_MAX];   //用户密码（用户输入）
        public byte[] device_no = new byte[USERMANAGER_DEVICENO_MAX];     //设备号（系统提供）
        public byte[] login_type = new byte[USERMANAGER_USERTYPE_MAX];    //手机、邮箱
        public byte[] prductId = new byte[USERMANAGER_PRODUCTID_MAX];

        /**
         * JNA lays fields out in the order of this list, not in declaration order. Every name must
         * match a public field exactly, including spellings such as prductId, or JNA rejects the
         * structure when it first computes the layout.
         */
        protected List<String> getFieldOrder() {
            return Arrays.asList(new String[]{
                    "user_name", "user_pwd", "device_no", "login_type", "prductId",
            });
        }
    }

    /**
     * @brief      注册结果枚举
     */
    class UserManager_RegisterResult {

        /**
         * These are the codes UserManager_GetRegisterResult writes. Here -999 means a connection
         * failure, while in several other classes -999 is named a session timeout.
         */
        public static final int UserManager_RegisterResult_conn_failed = -999;
        public static final int UserManager_RegisterResult_UnComplete = -9;
        public static final int UserManager_RegisterResult_OK = 1;
        public static final int UserManager_RegisterResult_ERR = -1;
        public static final int UserManager_RegisterResult_UpperLimit = -2;                      // 达到上限
        public static final int UserManager_RegisterResult_Dev_OVER_LIMIT = -3;       // 设备达到上限
        public static final int UserManager_RegisterResult_TelErr = -4;                            // 手机被占用
        public static final int UserManager_RegisterResult_DevErr = -5;                            // 设备不被支持
        public static final int UserManager_RegisterResult_NameErr = -6;                           // 用户名非法
        public static final int UserManager_RegisterResult_MailErr = -7;                           // 邮箱被占用
        /**
         * -12 to -15, -17, -19, -50 and -51 are returned as well, although the doc of
         * UserManager_GetRegisterResult lists only -1 to -7.
         */
        public static final int UserManager_RegisterResult_CheckNumErr = -14;                   // 验证码不正确
        public static final int UserManager_RegisterResult_TelUnCheck = -13;                      // 手机未验证
        public static final int UserManager_RegisterResult_RegisterTypeErr = -12;             // 注册类型非法
        public static final int UserManager_RegisterResult_Over_UserName = -17;
        public static final int UserManager_RegisterResult_SpecialNum = -15;                  //特殊手机号，无法进行手机注册
        public static final int UserManager_RegisterResult_User_OVER_LIMIT = -19;
        public static final int UserManager_RegisterResult_ValidNumErr = -50;             //图片验证码错误
        public static final int UserManager_RegisterResult_ValidPhoneErr = -51;              //手机验证码错误
    }

    /*
     * UserManager_LoginByCodeResponse的返回值
     */
    class UserManager_LoginByCodeResponse extends Structure {
        /**
         * result sits at offset 0 and loginCode at offset 4, giving 68 bytes. The field types and
         * order match UserManager_LoginCode, so both structs share the same layout.
         */
        public int result;
        public byte[] loginCode = new byte[USERMANAGER_LOGIN_CODE_MAX_LEN];

        protected List<String> getFieldOrder() {
            return Arrays.asList(new String[]{
                    "result", "loginCode",
            });
        }
    }

    /*
     * 登录码结构体
     */
    class UserManager_LoginCode extends Structure {
        /**
         * UserManager_GetLoginCode fills this struct, with result first and the 64-byte code after
         * it.
         */
        public int result;
        public byte[] loginCode = new byte[USERMANAGER_LOGIN_CODE_MAX_LEN];

        protected List<String> getFieldOrder() {
            return Arrays.asList(new String[]{
                    "result", "loginCode",
            });
        }
    }

    /*
     * 登录码登录信息
     */
    class UserManager_LoginByCodeInfo extends Structure {
        /**
         * This is the argument of UserManager_LoginByLoginCode. Its layout is device_no at offset
         * 0 and login_code at offset 70, 134 bytes in total.
         */
        public byte[] device_no = new byte[USERMANAGER_DEVICENO_MAX];
        public byte[] login_code = new byte[USERMANAGER_LOGIN_CODE_MAX_LEN];

        protected List<String> getFieldOrder() {
            return Arrays.asList(new String[]{
                    "device_no", "login_code",
            });
        }
    }

    /*
   * 请求登录码信息结构体
    */
    class UserManager_RequestLoginCodeInfo extends Structure {
        /**
         * This is the argument of UserManager_RequestLoginCode, a single 70-byte device number.
         */
        public byte[] device_no = new byte[USERMANAGER_DEVICENO_MAX];

        protected List<String> getFieldOrder() {
            return Arrays.asList(new String[]{
                    "device_no",
            });
        }
    }

    /**
     * @brief      注册服务所需要提供的信息
     */
    class UserManager_RegisterInfo extends Structure {
        /**
         * This is the argument of UserManager_Register. Summing the arrays in list order gives
         * 128+40+24+10+64+70+128+4+32+16 = 516 bytes with no padding.
         */
        public byte[] user_name = new byte[USERMANAGER_USERNAME_MAX];
        public byte[] user_pwd = new byte[USERMANAGER_USERPASSWORD_MAX];
        public byte[] mobile_num = new byte[USERMANAGER_MOBILENUM_MAX];
        public byte[] valid_num = new byte[USERMANAGER_VALIDNUM_MAX];
        public byte[] mail = new byte[USERMANAGER_MAIL_MAX];
        public byte[] device_no = new byte[USERMANAGER_DEVICENO_MAX];
        public byte[] productId = new byte[USERMANAGER_PRODUCTID_MAX];
        /**
         * Only 4 bytes long. If the native side reads it as a C string, a four-character value
         * leaves no room for a terminating zero.
         */
        public byte[] acInternatCode = new byte[USERMANAGER_INTERNAT_CODE_MAX];
        public byte[] reg_type = new byte[USERMANAGER_USERTYPE_MAX];
        public byte[] user_state = new byte[USERMANAGER_USERSTATE_MAX];

        protected List<String> getFieldOrder() {
            return Arrays.asList(new String[]{
                    "user_name", "user_pwd", "mobile_num", "valid_num", "mail", "device_no", "productId", "acInternatCode", "reg_type", "user_state",
            });
        }
    }

    /**
     * @brief      当前用户信息
     */
    class UserManager_UserInfo extends Structure {
        /**
         * With 4-byte int alignment, status falls at offset 128+32 = 160, which needs no padding.
         * email then starts at 164 and phone at 292, for a total of 324, also a multiple of 4.
         */
        public byte[] acUserName = new byte[USERMANAGER_USERNAME_MAX];
        public byte[] acUserId = new byte[USERMANAGER_USERID_MAX];
        /**
         * Compare with the BindStatus constants.
         */
        public int status;        //绑定状态，见BindStatus
        public byte[] email = new byte[USERMANAGER_EMAILADDRESS_MAX];
        public byte[] phone = new byte[USERMANAGER_PHONENUMBER_MAX];

        protected List<String> getFieldOrder() {
            return Arrays.asList(new String[]{
                    "acUserName", "acUserId", "status", "email", "phone",
            });
        }
    }

    /*
    * 回调函数的类型
    */
    class UserManager_CallBackEnum {
        /**
         * These are the nType values passed to UserManager_CallBackFunc.invoke. Register is 0x0FFF
         * (4095), one below Login at 0x1000 (4096), and the other nineteen codes fill 0x1000 to
         * 0x1012 without gaps. Each code is therefore distinct, though the declaration order
         * differs from the numeric order.
         */
        public static final int UserManager_CallBack_Login = 0x1000;
        public static final int UserManager_CallBack_GetLoginCode = 0x1001;
        public static final int UserManager_CallBack_LoginByCode = 0x1002;
        public static final int UserManager_CallBack_Logout = 0x1003;
        public static final int UserManager_CallBack_FindPassword = 0x1004;
        public static final int UserManager_CallBack_UpdatePwd = 0x1005;
        public static final int UserManager_CallBack_Register = 0x0FFF;
        public static final int UserManager_CallBack_GetVersionRight = 0x1008;
        public static final int UserManager_CallBack_BindPhone = 0x1007;
        public static final int UserManager_CallBack_UserPhoneNum = 0x100F;
        public static final int UserManager_CallBack_BindEmail = 0x1006;
        public static final int UserManager_CallBack_SendPhoneValidNum = 0x100C;
        public static final int UserManager_CallBack_CheckOnLine = 0x100B;
        public static final int UserManager_CallBack_CheckValidNum = 0x100D;
        public static final int UserManager_CallBack_GetBindInfo = 0x1009;
        public static final int UserManager_CallBack_RemoveEmailBinding = 0x100A;
        public static final int UserManager_CallBack_RemovePhoneBinding = 0x100E;
        public static final int UserManager_CallBack_DeviceUserRegister = 0x1010;
        public static final int UserManager_CallBack_UpdateBindPhone = 0x1011;
        public static final int UserManager_CallBack_VerifyPassword = 0x1012;
    }

    /**
     * @brief      用户密码验证信息
     */
    class UserManager_VerifyPassword extends Structure {
        /**
         * The three arrays come to 128+40+32 = 200 bytes, with user_pwd at offset 128 and user_id
         * at 168.
         */
        public byte[] user_name = new byte[USERMANAGER_USERNAME_MAX];    //用户名
        public byte[] user_pwd = new byte[USERMANAGER_USERPASSWORD_MAX];  //原始密码
        public byte[] user_id = new byte[USERMANAGER_USERID_MAX];     //用户id

        protected List<String> getFieldOrder() {
            return Arrays.asList(new String[]{
                    "user_name", "user_pwd", "user_id"
            });
        }
    }

    /*
     * 用户密码验证枚举值
     */
    class UserManager_VerifyPasswordResult {
        /**
         * Invailid is 2, which is positive, so only 1 means success. The -2 entry has the same
         * name and value as the connection-failure code in UserManager_UpdatePwdResult.
         */
        public static final int UserManager_VerifyPassword_OK = 1;
        public static final int UserManager_VerifyPassword_Invailid = 2;
        public static final int UserManager_UpdatePwdResult_Conn_Failed = -2;
        public static final int UserManager_VerifyPassword_parameter_error = -1;
    }

    /**
     * @brief      更新绑定手机号信息
     */
    class UserManager_UpdateBindPhoneInfo extends Structure {
        /**
         * The arrays come to 32+24+10+34 = 100 bytes, and this is the argument of
         * UserManager_UpdateBindPhone.
         */
        public byte[] user_id = new byte[USERMANAGER_USERID_MAX];
        public byte[] new_mobile = new byte[USERMANAGER_MOBILENUM_MAX];
        public byte[] valid_num = new byte[USERMANAGER_VALIDNUM_MAX];
        public byte[] VALIDSESSION = new byte[USERMANAGER_VALIDSESSION_MAX];

        protected List<String> getFieldOrder() {
            return Arrays.asList(new String[]{
                    "user_id", "new_mobile", "valid_num", "VALIDSESSION",
            });
        }
    }

    /**
     * @brief      更新绑定手机号结果枚举
     */
    class UserManager_UpdateBindPhoneResult {
        /**
         * UserManager_GetUpdateBindPhoneResult writes these codes. 101, 102 and 103 are positive
         * but are not success, so only 100 means done.
         */
        public static final int UserManager_UpdateBindPhone_SessionTimeOut = -999;
        public static final int UserManager_UpdateBindPhone_OK = 100;
        public static final int UserManager_UpdateBindPhone_UnComplete = 101;
        public static final int UserManager_UpdateBindPhone_PhoneBinded = 102;
        public static final int UserManager_UpdateBindPhone_Invalid = 103;
        public static final int UserManager_UpdateBindPhone_ValidNumErr = -104;
        public static final int UserManager_UpdateBindPhone_ValidPhoneErr = -105;
    }

    /**
     * @brief      绑定状态
     */
    class BindStatus {
        /**
         * Both (3) equals Email (1) OR Phone (2), so bit tests agree with the named values from 0
         * to 3. Timeout (4) sets neither bit, so a test that only checks bits would treat it like
         * None, and it should be compared first.
         */
        public static final int BindStatus_None = 0;
        public static final int BindStatus_Email = 1;
        public static final int BindStatus_Phone = 2;
        public static final int BindStatus_Both = 3;
        public static final int BindStatus_Timeout = 4;
    }

    /**
     * @brief      绑定邮箱结果枚举
     */
    class UserManager_BindEmailResult {
        /*****USERMANAGER_BINDEMAIL_RESULT_*********************/
        public static final int UserManager_BindEmail_Session_TimeOut = -999;
        /**
         * These are the codes of UserManager_GetBindEmailResult, where 100 is success. Exist (-7)
         * has the same number as UserManager_RegisterResult_MailErr.
         */
        public static final int UserManager_BindEmail_OK = 100;
        public static final int UserManager_BindEmail_Conn_Failed = -8;
        public static final int UserManager_BindEmail_Exist = -7;
        public static final int UserManager_BindEmail_ERR = -100;
    }

    /**
     * @brief      绑定手机号码结果枚举
     */
    class UserManager_BindPhoneResult {
        /*****USERMANAGER_BINDPHONE_RESULT_*********************/
        public static final int UserManager_BindPhone_Conn_Failed = -15;
        /**
         * UserManager_GetBindPhoneResult uses 1 for success, unlike the 100 of the email result,
         * so the two results cannot share one success check.
         */
        public static final int UserManager_BindPhone_Invalid = -14;
        public static final int UserManager_BindPhone_NotVerify = -13;
        public static final int UserManager_BindPhone_OK = 1;
        public static final int UserManager_BindPhone_ERR = -1;
        public static final int UserManager_BindPhone_Exist = -4;
        public static final int UserManager_BindPhone_SessionTimeOut = -999;
    }

    /**
     * @brief      解绑邮箱结果枚举
     */
    class UserManager_RemoveEmailBindingResult {
        /**
         * These are the codes of UserManager_GetRemoveEmailBindingResult. Connection failure and
         * wrong password are -3 and -4 here.
         */
        public static final int UserManager_RemoveEmailBinding_OK = 100;
        public static final int UserManager_RemoveEmailBinding_ERR = -100;
        public static final int UserManager_RemoveEmailBinding_Conn_Failed = -3;
        public static final int UserManager_RemoveEmailBinding_ERR_PWD = -4;
    }

    /**
     * @brief      解绑手机号码结果枚举
     */
    class UserManager_RemovePhoneBindingResult {
        /**
         * For phone unbinding, connection failure and wrong password are -1 and -2, so a handler
         * written for email unbinding codes misreads these.
         */
        public static final int UserManager_RemovePhoneBinding_OK = 100;
        public static final int UserManager_RemovePhoneBinding_ERR = -100;
        public static final int UserManager_RemovePhoneBinding_Conn_Failed = -1;
        public static final int UserManager_RemovePhoneBinding_ERR_PWD = -2;
    }

    /**
     * @brief      绑定信息
     */
    class UserManager_BindInfoResult extends Structure {
        /**
         * UserManager_GetBindInfoResult fills this struct, read after UserManager_GetBindInfo has
         * started the query. status is at offset 0, email at 4 and phone at 132, 164 bytes in
         * total.
         */
        public int status;
        public byte[] email = new byte[USERMANAGER_EMAILADDRESS_MAX];
        public byte[] phone = new byte[USERMANAGER_PHONENUMBER_MAX];

        protected List<String> getFieldOrder() {
            return Arrays.asList(new String[]{
                    "status", "email", "phone",
            });
        }
    }

    /**
     * @brief      登录检测结果枚举
     */
    class UserManager_CheckOnLineResult {
        /*****USERMANAGER_CHECKONLINE_RESULT_*********************/
        public static final int UserManager_CheckOnLine_InvalidParam = -9;
        /**
         * These are the codes of UserManager_GetCheckOnLineResult. -9 means an invalid parameter
         * here, while it means not yet complete in the login, register and find-password classes.
         */
        public static final int UserManager_CheckOnLine_Error = -18;
        public static final int UserManager_CheckOnLine_OK = 1;
        public static final int UserManager_CheckOnLine_Timeout = -8;
        public static final int UserManager_CheckOnLine_SessionTimeout = -999;
    }

    /**
     * @brief      验证码处理结果枚举
     */
    class UserManager_AuthCodeProcessResult {
        /*****USERMANAGER_AUTHCODEPROCESS_RESULT_*********************/
        public static final int UserManager_AuthCodeProcess_SessionTimeOut = -999;
        /**
         * Only Success is positive. -4 reports that the send count has reached its limit.
         */
        public static final int UserManager_AuthCodeProcess_SendTimes_Upper = -4;
        public static final int UserManager_AuthCodeProcess_server_error = -3;
        public static final int UserManager_AuthCodeProcess_conn_failed = -2;
        public static final int UserManager_AuthCodeProcess_Failure = -1;
        public static final int UserManager_AuthCodeProcess_Success = 1;
    }

    /**
     * @brief      手机号绑定查询结果枚举
     */
    class UserManager_UserPhoneNumResult {
        /*****UserManager_UserPhoneNumResult_*********************/
        public static final int UserManager_UserPhoneNum_parameter_error = -102;
        /**
         * Both Binded (100) and NoBinded (104) are non-negative answers, so a sign test does not
         * tell bound from unbound. Here -999 is named a connection failure.
         */
        public static final int UserManager_UserPhoneNum_system_error = -100;
        public static final int UserManager_UserPhoneNum_conn_failed = -999;
        public static final int UserManager_UserPhoneNum_Binded = 100;
        public static final int UserManager_UserPhoneNum_NoBinded = 104;
    }

    /**
     * @brief      找回密码结果枚举
     */
    class UserManager_FindPasswordResult {
        /*****USERMANAGER_FINDPASSWORD_RESULT_*********************/
        public static final int UserManager_FindPasswordResult_UnComplete = -9;
        /**
         * These are the codes of UserManager_GetFindPasswordResult. -9 is the same not-complete
         * value that the login and register results use.
         */
        public static final int UserManager_FindPasswordResult_OK = 1;
        public static final int UserManager_FindPasswordResult_TelAndPwdErr = -14;
        public static final int UserManager_FindPasswordResult_NODoxy = -22;
        public static final int UserManager_FindPasswordResult_ERR = -1;
        public static final int UserManager_FindPasswordResult_MesFailed = -8;
        public static final int UserManager_FindPasswordResult_TelUnBind = -13;
        public static final int UserManager_FindPasswordResult_MallUnRegister = -16;
        public static final int UserManager_FindPasswordResult_Conn_Failed = -17;
    }

    /**
     * @brief      注销结果枚举
     */
    class UserManager_LogoutResult {
        /*****USERMANAGER_LOGINOUT_RESULT_*********************/
        public static final int UserManager_LogoutResult_ERR = -1;
        /**
         * UserManager_GetLogoutResult documents only ERR, but it can also report the
         * session-timeout and success values listed here.
         */
        public static final int UserManager_LogoutResult_SessionTimeOut = -999;
        public static final int UserManager_LogoutResult_OK = 1;
    }

    /**
     * @brief      更新密码结果枚举
     */
    class UserManager_UpdatePwdResult {
        /**
         * These are the codes of UserManager_GetUpdatePwdResult. OldPwdErr is 2, which is
         * positive, so only 1 means the password was changed.
         */
        public static final int UserManager_UpdatePwdResult_Conn_Failed = -2;
        public static final int UserManager_UpdatePwdResult_ERR = -1;
        public static final int UserManager_UpdatePwdResult_OK = 1;
        public static final int UserManager_UpdatePwdResult_OldPwdErr = 2;
        public static final int UserManager_UpdatePwdResult_SessionTimeOut = -999;
        public static final int UserManager_UpdatePwdResult_Timeout = -3;
    }

}
