/*
 * Runs the first registration screen, where the user types a phone number and the code checks it
 * before letting them continue. A TextWatcher reformats the text as it is typed and keeps the
 * caret in place. Once eleven digits form a valid mobile number, it locks the field, spins a
 * progress icon and asks UserMng about the number. UserMng answers through a listener that becomes
 * a BIND_PHONE message. onHandleMessage then unlocks the field and enables the register button
 * only for result 104. A five-second TimeCount, restarted on each edit, flags numbers left too
 * short, and the button opens ValidActivity with the number stripped of spaces.
 */
package com.priratia.travel.myself;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priratia.travel.Decaration;
import com.priratia.travel.MResource;
import com.priratia.travel.api.usermng.UserMng;
import com.priratia.travel.base.MxActivity;
import com.priratia.travel.log.Log;
import com.priratia.travel.util.PhoneFormat;

public class RegisterActivity extends MxActivity implements OnClickListener {

    private static final String TAG = "RegisterActivity";
    public static final int MX_USER_MSG_REGISTER = 50001;
    public static final int BIND_PHONE = 50002;

    private ImageView back;
    private TextView title;
    private EditText et_phone;
    private TextView error_msg;
    /**
     * 获取验证码
     */
    private Button btn_register;
    private InputMethodManager manager;
    private TextView tv_agree;
    private TimeCount timeCount;
    /**
     * Field text with spaces removed, rewritten on every edit in afterTextChanged. It is what
     * TimeCount.onFinish measures and what onClick passes to ValidActivity.
     */
    private String phone;
    /**
     * 错误时的icon
     */
    private ImageView error_icon;
    /**
     * 验证状态的icon
     */
    private ImageView alert_icon;
    /**
     * Endless spin shown on alert_icon while a number check is pending. It stays null until the
     * first valid number is entered, which is why onHandleMessage and finish test it before
     * cancelling.
     */
    private RotateAnimation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
                MResource.getLayoutId(app, "myself_register_phone"));
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
    }

    private void initView() {
        back = (ImageView) findViewById(MResource.getId(app, "back"));
        title = (TextView) findViewById(MResource.getId(app, "title"));
        title.setText(MResource.getStringId(app, "register_title"));
        back.setOnClickListener(this);
        et_phone = (EditText) findViewById(MResource.getId(app, "et_phone"));
        btn_register = (Button) findViewById(MResource.getId(app, "btn_register"));
        error_msg = (TextView) findViewById(MResource.getId(app, "error_msg"));
        alert_icon = (ImageView) findViewById(MResource.getId(app, "alert_icon"));
        error_icon = (ImageView) findViewById(MResource.getId(app, "error_icon"));
        error_icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                et_phone.setText("");
            }
        });

        // Registered before any text can be typed so the answer to UserManager_UserPhoneInfo
        // reaches this screen. onDestroy passes null to drop it again.
        UserMng.getInstance().setuserPhoneInfoDoneListener(userPhoneInfoDoneListener);
        tv_agree = (TextView) findViewById(MResource.getId(app, "tv_agree"));
        tv_agree.setOnClickListener(this);
        // 设置获取验证码可点击
        btn_register.setOnClickListener(this);
        et_phone.addTextChangedListener(new PhoneTextWatcher());
        // Five seconds with one-second ticks. onTick is empty, so only onFinish matters. Because
        // every edit cancels the timer and afterTextChanged starts it again, it fires five seconds
        // after the last change.
        timeCount = new TimeCount(5000, 1000);
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d(TAG, "onFocusChange hasFocus=" + hasFocus);
                if (!hasFocus) {
                    error_icon.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * Keeps the field formatted and checked. beforeTextChanged resets state left from the previous
     * check, onTextChanged reformats and places the caret, and afterTextChanged validates the
     * digits and restarts the timer.
     */
    public class PhoneTextWatcher implements TextWatcher {

        /**
         * text之前的长度
         */
        private int editlength;
        private String text = "";
        /**
         * Caret position worked out for reformatted text; it is applied when the setText call
         * re-enters onTextChanged.
         */
        private int m_start = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.d(TAG, "beforeTextChanged CharSequence " + s + "  start=" + start + " count=" + count + " after=" + after);
            // Saved so onTextChanged can tell that an edit shortened the text.
            editlength = s.length();
            // Any edit voids the earlier check: the pending timer stops, the status icon hides and
            // the button stays disabled until a new result 104 arrives.
            timeCount.cancel();
            alert_icon.setVisibility(View.INVISIBLE);
            btn_register.setEnabled(false);
            ColorStateList csl = getResources().getColorStateList(MResource.getColorId(app, "black_font_color"));
            et_phone.setTextColor(csl);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            Log.d(TAG, "onTextChanged CharSequence " + s + " start=" + start + " before=" + before + " count=" + count);
            // Any insertion or deletion shows the clear icon and hides an old error message; an
            // emptied field then hides all three views.
            if (count > 0 || editlength > s.length()) {
                error_msg.setVisibility(View.INVISIBLE);
                error_icon.setVisibility(View.VISIBLE);
            }
            if (s.length() == 0) {
                error_msg.setVisibility(View.INVISIBLE);
                error_icon.setVisibility(View.INVISIBLE);
                alert_icon.setVisibility(View.INVISIBLE);
            }
            // Only pure insertions (before is 0) or pure deletions (count is 0) are reformatted.
            // The setText below re-enters this method replacing the whole old text with the new
            // one, so both counts are non-zero and the else branch just places the caret at
            // m_start, clamped to the text length.
            if (before == 0 || count == 0) {
                text = PhoneFormat.format(s.toString());
                // Text is replaced only when formatting changed it, so the re-entrant call does
                // not reformat again.
                if (true != text.equals(s.toString())) {
                    // The caret is kept off positions 4 and 9. Typing one digit at start 2 gives
                    // index 3. Typing at start 3 gives 4, which is bumped to 5. A deletion leaving
                    // start at 9 moves it back to 8.
                    int index = start;
                    if (before > count) {//删除数据时
                        if (index == 4 || index == 9) {
                            --index;//游标不能放在第4位和第9位
                        }
                    } else if (count > before) {//添加数据
                        ++index;
                        if (index == 4 || index == 9) {
                            ++index;
                        }
                    }
                    m_start = index;
                    et_phone.setText(text);
                }
            } else {
                //直接使用m_start即可
                et_phone.setSelection(Math.min(m_start, s.length()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.d(TAG, "afterTextChanged Editable " + s);

            // Spaces are stripped so length and validity are judged on digits alone. For example,
            // eleven digits with two spaces among them give length 11.
            phone = s.toString().replaceAll(" ", "");
            Log.e(TAG, "phone:" + phone);
            // Other lengths skip validation here; short ones are left to TimeCount.
            if (phone.length() == 11) {//只有11位才可能是手机号

                if (!PhoneFormat.isMobileNo(phone)) {
                    error_msg.setVisibility(View.VISIBLE);
                    error_msg.setText("请输入有效的电话号码");
                    error_icon.setVisibility(View.VISIBLE);
                    alert_icon.setVisibility(View.VISIBLE);
                    alert_icon.setImageResource(MResource.getMipmapId(app, "myself_valid_error"));
                } else {
                    //手机号验证通过，自动隐藏键盘，并开始验证
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // The field becomes unfocusable so the number cannot change while the check is
                    // pending. onHandleMessage makes it focusable again when the result arrives.
                    et_phone.setFocusable(false);
                    et_phone.setFocusableInTouchMode(false);
                    animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(500);// 设置动画持续时间
                    // -1 equals Animation.INFINITE, so the icon spins until onHandleMessage or
                    // finish cancels it.
                    animation.setRepeatCount(-1);// 设置重复次数
                    alert_icon.setVisibility(View.VISIBLE);
                    alert_icon.setImageResource(MResource.getMipmapId(app, "myself_valid_progress"));
                    alert_icon.setAnimation(animation);
                    animation.start();

                    error_msg.setVisibility(View.INVISIBLE);
                    // This return value is only logged. The screen reacts to the answer delivered
                    // through userPhoneInfoDoneListener.
                    int resultbind = UserMng.getInstance().UserManager_UserPhoneInfo(phone);
                    Log.e(TAG, "resultbind--" + resultbind);

                }

            }
            // Started after every edit, even one that began a check. onFinish acts only on lengths
            // 1 to 10.
            timeCount.start();
        }
    }

    /**
     * Packs the check result into a BIND_PHONE message, with the result in arg1, and hands it to
     * sendMessage; onHandleMessage reads it from there.
     */
    private UserMng.UserPhoneInfoDoneListener
            userPhoneInfoDoneListener = new UserMng.UserPhoneInfoDoneListener() {
        @Override
        public void onUserPhoneInfoDone(int userPhoneInfoResult) {
            Log.e(TAG, "userPhoneInfoResult--" + userPhoneInfoResult);
            Message msg = Message.obtain();
            msg.what = BIND_PHONE;
            msg.arg1 = userPhoneInfoResult;
            sendMessage(msg);
        }
    };

    @Override
    public void onHandleMessage(Message msg) {
        switch (msg.what) {

            // Ends the pending check whatever the outcome: the spinner stops and the field is
            // editable and focused again. Only 104 enables btn_register; 100 and every other value
            // show error text and the error icon.
            case BIND_PHONE:
                if(null!=animation){
                    animation.cancel();
                    alert_icon.clearAnimation();
                }
                et_phone.setFocusable(true);
                et_phone.setFocusableInTouchMode(true);
                et_phone.requestFocus();
                switch (msg.arg1) {
                    case 100:// 号码已注册
                        error_msg.setVisibility(View.VISIBLE);
                        error_msg.setText(getString(MResource.getStringId(app, "myself_register_teldone")));
                        alert_icon.setVisibility(View.VISIBLE);
                        alert_icon.setImageResource(MResource.getMipmapId(app, "myself_valid_error"));
                        break;
                    case 104:// 号码可用
                        error_msg.setVisibility(View.INVISIBLE);
                        alert_icon.setVisibility(View.VISIBLE);
                        alert_icon.setImageResource(MResource.getMipmapId(app, "myself_valid_corect"));
                        btn_register.setEnabled(true);
                        break;
                    default:
                        error_msg.setVisibility(View.VISIBLE);
                        error_msg.setText(getString(MResource.getStringId(app, "myself_login_disconnect")));
                        alert_icon.setVisibility(View.VISIBLE);
                        alert_icon.setImageResource(MResource.getMipmapId(app, "myself_valid_error"));
                        break;

                }

                break;
            default:
                break;
        }
    }

    /**
     * 控件的点击事件
     */
    @Override
    public void onClick(View v) {
        // The three ids are checked one after another. btn_register is clickable only after result
        // 104, and any later edit disables it again, so phone then holds the checked digits.
        if (v.getId() == MResource.getId(app, "back")) {
            onBackPressed();
        }
        if (v.getId() == MResource.getId(app, "tv_agree")) {
            Intent intent = new Intent(this, Decaration.class);
            startActivity(intent);
        }
        if (v.getId() == MResource.getId(app, "btn_register")) {
            Intent intent = new Intent(this, ValidActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("Flag", 1);
            startActivity(intent);
        }
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Flags entries of one to ten digits: red text, message and error icons. An empty
            // field and an eleven-digit entry are left unchanged here.
            if (phone.length() > 0 && phone.length() < 11) {
                error_msg.setVisibility(View.VISIBLE);

                error_icon.setVisibility(View.VISIBLE);
                ColorStateList csl = getResources().getColorStateList(MResource.getColorId(app, "red"));
                et_phone.setTextColor(csl);

                error_msg.setText("请输入有效的电话号码");
                alert_icon.setVisibility(View.VISIBLE);
                alert_icon.setImageResource(MResource.getMipmapId(app, "myself_valid_error"));

            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    @Override
    protected void onPause() {
        // A paused screen gets no late error display; nothing restarts the timer until the next
        // edit.
        timeCount.cancel();
        super.onPause();
    }

    @Override
    public void finish() {
        // Stops the spinner and the timer before the activity closes, so neither keeps acting on
        // its views.
        if(null!=animation){
            animation.cancel();
            alert_icon.clearAnimation();
        }
        timeCount.cancel();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Passing null unregisters this screen, so later check results are no longer sent to it.
        UserMng.getInstance().setuserPhoneInfoDoneListener(null);
        super.onDestroy();
    }
}
