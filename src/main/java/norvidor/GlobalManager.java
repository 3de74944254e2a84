/*
 * Static Android helpers with no fields, so each method depends only on its arguments and the
 * given Context, View or Window. They cover network and GPS checks, regex validation of phone
 * numbers, emails, names and passwords, soft keyboard control, and intents for viewing links,
 * dialing and chat. They also read text assets, compute ages, and format text, for example by
 * masking phone numbers or grouping characters in fours.
 */
package norvidor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norvidor.protocal.BuildConfig;

public class GlobalManager {
    /**
     * Returns true at the first network the ConnectivityManager reports as CONNECTED. A missing
     * service or a null list gives false.
     */
    public static boolean isNetworkAvailable(Context c) {
        ConnectivityManager cm = (ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo[] ni = cm.getAllNetworkInfo();
            if (ni != null) {
                for(int i = 0; i < ni.length; ++i) {
                    if (ni[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Accepts exactly 11 digits starting with 1. "12345678901" passes, while a 10-digit string or
     * one with a leading plus fails.
     */
    public static boolean isMobileNO(String mobiles) {
        Pattern p = Pattern.compile("^(1)\\d{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean isEmail(String str) {
        String expr = "^(\\w)+(\\.\\w+)*@(\\w)+((\\.\\w+)+)$";
        Pattern p = Pattern.compile(expr);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Allows 2 to 20 characters: word characters, the CJK range U+4E00 to U+9FA5, the middle dot
     * and a pipe, which inside the brackets is a literal character.
     */
    public static boolean isName(String str) {
        String expr = "^[\\w\\u4e00-\\u9fa5\\d|·]{2,20}$";
        Pattern p = Pattern.compile(expr);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Same character set as isName, but a single character is also accepted.
     */
    public static boolean isNotRealName(String str) {
        String expr = "^[\\w\\u4e00-\\u9fa5\\d|·]{1,20}$";
        Pattern p = Pattern.compile(expr);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Checks only the GPS provider, so network-based location being switched on does not count.
     */
    public static boolean isLocateProviderEnabled(Context context) {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void goToOpenGps(Context context) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        context.startActivity(intent);
    }

    /**
     * Returns the saved address from preferences, or an empty string if none is stored.
     */
    public static String getLocationAddress(Context context) {
        return PreferenceUtils.getString(context, "loction_address", "");
    }

    public static synchronized int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    /**
     * The two literals being compared are equal, so the negated test is false and the plain name
     * without the build code is always returned.
     */
    public static synchronized String getVersionName() {
        Integer code = BuildConfig.VERSION_CODE;
        return !TextUtils.equals("release", "release") ? "1.0.53(release_" + code + ")" : "1.0.53";
    }

    /**
     * Any character of Build.MODEL at or below a space, or at 127 and above, sends the whole model
     * through Pinyin. A model such as "AB 7" is converted too, because a space counts.
     */
    public static String getDeviceName() {
        String device_model = Build.MODEL;
        boolean needGetPinyin = false;
        int len = device_model.length();

        for(int i = 0; i < len; ++i) {
            char m = device_model.charAt(i);
            if (m <= ' ' || m >= 127) {
                needGetPinyin = true;
                break;
            }
        }

        if (needGetPinyin) {
            device_model = Pinyin.getPinYin(device_model);
        }

        return device_model;
    }

    /**
     * Hides the keyboard only when the input method manager reports itself active, using the
     * view's application window token.
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }

    }

    public static void hideSoftInput(TextView view) {
        InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }

    }

    /**
     * A null field, or an exception on either path, is silently ignored.
     */
    public static void showSoftInput(final EditText editText, boolean show_hide) {
        try {
            if (editText == null) {
                return;
            }

            if (show_hide) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // After requesting focus, the show path waits 298 ms on a Timer before asking the
                // keyboard to open, which gives the field time to take focus. The hide path runs
                // immediately.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editText, 0);
                    }
                }, 298L);
            } else {
                InputMethodManager inputManager = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Opens the URL with a VIEW intent. A failure, such as no app handling the URL, is printed
     * rather than thrown.
     */
    public static void contactCustomerService(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses phone exactly as given, so it must already be a tel: URI; doCall below adds that
     * prefix itself. Both methods only open the dialer with the number filled in.
     */
    public static void doTel(Context context, String phone) {
        try {
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(phone));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void doCall(Context context, String phone) {
        try {
            Uri uri = Uri.parse("tel:" + phone);
            Intent intent = new Intent("android.intent.action.DIAL", uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void doConsult(Context context, String phone) {
        try {
            // Builds a chat URI with the number as uin. If no installed app handles that scheme,
            // the start fails and the error is only printed.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + phone + "&version=1";
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the asset as UTF-8 and joins the lines without their line breaks. On an error it
     * returns whatever was read so far, possibly nothing, and both readers are still closed
     * quietly.
     */
    public static String getFromAsset(Context context, String name) {
        StringBuffer sb = new StringBuffer();
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;

        try {
            inputReader = new InputStreamReader(context.getResources().getAssets().open(name), "utf-8");
            bufReader = new BufferedReader(inputReader);
            String line = "";

            while((line = bufReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeSilently(inputReader);
            IoUtils.closeSilently(bufReader);
        }

        return sb.toString();
    }

    public static boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[一-龥]");
        Matcher m = p.matcher(str);
        return m.find() ? true : false;
    }

    /**
     * Starts from the year difference minus one, then adds one if today's month and day have
     * reached the birthday. With a year gap of 24, the day before the birthday gives 23 and the
     * birthday itself gives 24. A null date, or a birth year that is not earlier than this year,
     * gives 0.
     */
    public static int getUserAge(Date birthday) {
        if (birthday != null) {
            Date today = new Date();
            if (today.getYear() > birthday.getYear()) {
                int age = today.getYear() - birthday.getYear() - 1;
                if (today.getMonth() >= birthday.getMonth()) {
                    // the birthday has already been reached this year
                    if (today.getMonth() > birthday.getMonth() || today.getDate() >= birthday.getDate()) {
                        ++age;
                    }
                }

                return age;
            }
        }

        return 0;
    }

    /**
     * Reads the day, month and year but discards them, so the method always returns false.
     */
    public static boolean isSpringFestival() {
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.YEAR);
        return false;
    }

    /**
     * Rejects any CJK character or whitespace, then requires a length of 8 to 16. "abc12345"
     * passes, while 7 or 17 characters fail.
     */
    public static boolean isPassWord(String pwd) {
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(pwd);
        Pattern p2 = Pattern.compile("[\\s]");
        Matcher m2 = p2.matcher(pwd);
        if (!m.find() && !m2.find()) {
            int len = pwd.length();
            return len > 7 && len < 17;
        } else {
            return false;
        }
    }

    /**
     * Returns null when the Base64 decoding throws, or when the decoded bytes cannot be turned
     * into a bitmap.
     */
    public static Bitmap stringToBitmap(String bitmapString) {
        Bitmap bitmap = null;

        try {
            byte[] bytes = Base64.decode(bitmapString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return bitmap;
    }

    public static String getDeviceId() {
        return DeviceUtils.getUniqueDeviceId("xingye_");
    }

    /**
     * FLAG_SECURE blocks screenshots of the window. Passing false clears the flag, and a null
     * window is ignored.
     */
    public static void deniedScreenShot(Window mWindow, boolean denied) {
        if (mWindow == null) {
            return;
        }

        if (denied) {
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

    }

    /**
     * Keeps the first 3 and last 4 digits of each 11-digit run, so "12345678901" becomes
     * "123****8901". Null or empty input gives an empty string.
     */
    public static String getMobileHide(String mobileNo) {
        if (TextUtils.isEmpty(mobileNo)) {
            return "";
        }
        return mobileNo.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Inserts a space after every fourth character, working from the rightmost position backwards
     * so that earlier offsets stay valid. For length 10, count is 2, so spaces go at 8 and then 4:
     * "1234567890" becomes "1234 5678 90". When the length is divisible by 4, count drops by one
     * so there is no trailing space: 8 characters give "1234 5678", and an empty string stays
     * empty. A null argument throws before the try.
     */
    public static String insertSpace(String oldstr) {
        StringBuilder newstr = new StringBuilder(oldstr);

        try {
            int length = oldstr.length();
            int count = length / 4;
            int yu = length % 4;
            int k = 0;
            if (yu == 0) {
                --count;

                for(k = 0; k < count; ++k) {
                    int len = (count - k) * 4;
                    newstr.insert(len, " ");
                }
            } else {
                for(k = 0; k < count; ++k) {
                    int offset = (count - k) * 4;
                    newstr.insert(offset, " ");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return newstr.toString();
    }
}
