/*
 * Static helpers used across the app: they escape and percent-encode url text, format dates, turn
 * <u>, <i> and <b> tags into Android text spans, read screen and package facts, set up a web
 * view's settings, size and load images with Glide, and show server errors as toasts. Most helpers
 * stand alone. toStyledText builds on matchRegex, shiftMarks and shiftPos, and setStyledText puts
 * its result into a TextView. loadImage uses isTablet and getScreenWidth to size the view before
 * loading.
 */
package com.ly.teacher.lyteacher.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import retrofit2.HttpException;

import com.bumptech.glide.Glide;
import com.ly.teacher.lyteacher.bean.UnderLineBean;
import com.tencent.smtt.sdk.WebSettings;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Escapes only spaces, double quotes and curly braces. One trailing space is dropped before
     * spaces become %20, so "a b " gives "a%20b" and "a  " gives "a%20". Every other character, %
     * included, passes unchanged, and a null url throws NullPointerException.
     */
    public static String encodeUrl(String url) {

        if (url.contains(" ")) {
            if (url.substring(url.length() - 1).equals(" ")) {
                url = url.substring(0, url.length() -1);
            }
            url = url.replace(" ", "%20");
        }

        if (url.contains("\"")) {
            url = url.replace("\"", "%22");
        }

        if (url.contains("{")) {
            url = url.replace("{", "%7B");
        }

        if (url.contains("}")) {
            url = url.replace("}", "%7D");
        }

        return url;
    }

    /** An audio path as the player takes it: local files and web urls pass unchanged. */
    public static String resolveAudioPath(String path) {
        return path;
    }



    /**
     * Builds a new formatter on each call, using the default locale and time zone; an invalid
     * pattern throws IllegalArgumentException.
     */
    public static String formatDate(long milliseconds, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(new Date(milliseconds));
    }

    /**
     * Parses dateValue with pattern and adds 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which is
     * small enough for int arithmetic. The result is formatted as yyyy-MM-dd whatever the input
     * pattern was. Any parse failure, including null input, is logged and gives an empty string.
     */
    public static String getNextWeek(String dateValue, String pattern) {
        String nextWeekDate = "";
        try {
            long nowTime = new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateValue).getTime();
            long nextWeekTime = nowTime + 7 * 24 * 60 * 60 * 1000;
            nextWeekDate = formatDate(nextWeekTime, "yyyy-MM-dd");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nextWeekDate;
    }

    /**
     * Walks the text one UTF-16 unit at a time. Units in the blocks checked by isCjkPunctuation or
     * isChineseChar are percent-encoded as UTF-8, and all others are copied, so "a，" becomes
     * "a%EF%BC%8C". Characters outside the Basic Multilingual Plane arrive as surrogates, match no
     * block and are copied unchanged.
     */
    public static String encodeNonAscii(String content) {
        char[] chars = content.toCharArray();
        String encodeUrl = "";
        for (int i = 0; i < chars.length; i++) {

            if (isCjkPunctuation(chars[i]) || isChineseChar(chars[i])) {
                try {
                    encodeUrl += URLEncoder.encode(String.valueOf(chars[i]), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                encodeUrl += chars[i];
            }
        }
        return encodeUrl;

    }

    /**
     * True for a char in any of five Unicode blocks. GENERAL_PUNCTUATION and
     * HALFWIDTH_AND_FULLWIDTH_FORMS also count in isChineseChar, and fullwidth letters and digits
     * also count here.
     */
    @SuppressLint("NewApi")
    public static boolean isCjkPunctuation(char value) {
        Character.UnicodeBlock sUnicodeBlock = Character.UnicodeBlock.of(value);
        return sUnicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || sUnicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || sUnicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || sUnicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || sUnicodeBlock == Character.UnicodeBlock.VERTICAL_FORMS;
    }


    /**
     * Percent-encodes each ideograph in the range U+4E00 to U+9FA5 as UTF-8, so "a/中" gives
     * "a/%E4%B8%AD". Null or empty input gives "", and other characters are left alone.
     */
    public static String decodeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
            Matcher matcher = pattern.matcher(url);

            while (matcher.find()) {
                String oldStr = matcher.group();
                String newStr = URLEncoder.encode(oldStr, "UTF-8");
                // Every copy of the found ideograph is replaced at once. The matcher still walks
                // the original string, so a later find of the same ideograph repeats a replacement
                // that no longer matches anything.
                url = url.replaceAll(oldStr, newStr);
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // These replacements run over the whole string, so %2F, %3A and %20 already in the input
        // are also turned back into /, : and a space.
        return url.replaceAll("%2F", "/").replaceAll("%3A", ":").replaceAll("%20", " ");
    }

    /**
     * Null or empty content gives null rather than an empty list, and a null or empty regex gives
     * a list holding the whole content. Otherwise each non-overlapping whole match is added in
     * order, tags included. For example, "<u>a</u>x<u>b</u>" with "<u>(.*?)</u>" gives both tagged
     * pieces.
     */
    public static ArrayList<String> matchRegex(String content, String regex) {
        if (content == null || content.isEmpty()) {
            return null;
        }

        ArrayList<String> result = new ArrayList<>();

        if (regex == null || regex.isEmpty()) {
            result.add(content);
            return result;
        }

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);

        while (matcher.find()) {
            String value = matcher.group();
            result.add(value);
        }

        return result;
    }

    public static String getDownloadPath(Context context, String fileUrl) {
        if (fileUrl == null) {
            return "";
        }
        // The file name is everything after the last '/', or the whole url when it has none, query
        // text included. It goes into a folder named by the stored "examinationId" int, which is 0
        // when unset. For ".../media/b.mp3" with id 12 the result is filesDir +
        // "/exam/download/12/b.mp3".
        String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        int examId = PrefsHelper.getInt2(context, "examinationId", 0);
        String path = context.getFilesDir() + "/exam/download/" + examId + "/" + fileName;
        return path;
    }

    /**
     * Downloads and decodes the whole image only to read its size, returned as {width, height}.
     * Because this is blocking network I/O, Android rejects it on the main thread. Data that
     * BitmapFactory cannot decode gives a null bitmap and a NullPointerException. The finally
     * block closes the stream and disconnects whether or not decoding succeeded.
     */
    public static int[] getImageSize(String str) throws Exception {
        URL url = new URL(str);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();

        InputStream inputStream = null;
        try {
            conn.setDoInput(true);
            conn.connect();

            inputStream = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

            int[] result = new int[]{bitmap.getWidth(), bitmap.getHeight()};

            bitmap.recycle();

            return result;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            conn.disconnect();
        }
    }

    /**
     * Reads the size in pixels of the display area available to the app, which can leave out
     * system bars, so it may be smaller than the physical screen.
     */
    public static int getScreenWidth(Activity activity) {
        Point outSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(outSize);

        return outSize.x;
    }

    public static int getScreenHeight(Activity activity) {
        Point outSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(outSize);
        return outSize.y;
    }

    /**
     * Turns <u>, <i> and <b> tags into underline, italic and bold spans over the text with the
     * tags removed. Tags are matched non-greedily and not across line breaks. Null or empty text
     * gives "", text without tags is returned as it is, and any exception gives "".
     */
    public static CharSequence toStyledText(String content) {

        if (TextUtils.isEmpty(content)) {
            return "";
        }

        ArrayList<String> listU = matchRegex(content, "<u>(.*?)</u>");
        ArrayList<String> listI = matchRegex(content, "<i>(.*?)</i>");
        ArrayList<String> listB = matchRegex(content, "<b>(.*?)</b>");

        if (listU.size() == 0 && listI.size() == 0 && listB.size() == 0) {
            return content;
        }

        String target;
        int start;
        ArrayList<UnderLineBean> markList = new ArrayList<>();

        try {
            // Each u tag handled is the first one remaining, so marks recorded earlier lie wholly
            // before it and need no shift. indexOf gives the tag's position, which becomes the
            // start of the inner text once the tag is gone.
            for (int j = 0; j < listU.size(); j++) {
                target = listU.get(j);
                start = content.indexOf(target);
                // Cuts off the 3-character open tag and the 4-character close tag to leave the
                // inner text.
                target = target.substring(3, target.length() - 4);
                // replaceFirst reads the inner text as replacement syntax, so a $ or backslash in
                // it can alter the result or throw, which lands in the catch and returns "".
                content = content.replaceFirst("<u>(.*?)</u>", target);
                markList.add(new UnderLineBean(1, start, target.length() + start));
            }

            for (int j = 0; j < listI.size(); j++) {
                target = listI.get(j);
                start = content.indexOf(target);
                target = target.substring(3, target.length() - 4);
                content = content.replaceFirst("<i>(.*?)</i>", target);
                // Marks recorded so far still count these tag characters, so they are moved back
                // first. The new mark is then added already in stripped positions.
                shiftMarks(markList, start, target.length());
                markList.add(new UnderLineBean(2, start, target.length() + start));
            }

            for (int j = 0; j < listB.size(); j++) {
                target = listB.get(j);
                start = content.indexOf(target);
                target = target.substring(3, target.length() - 4);
                content = content.replaceFirst("<b>(.*?)</b>", target);
                shiftMarks(markList, start, target.length());
                markList.add(new UnderLineBean(3, start, target.length() + start));
            }

            // Worked example: "<b>x</b><u>yz</u>" first records underline 8..10 over "<b>x</b>yz".
            // Stripping the bold tag at 0 with inner length 1 moves that mark to 1..3, then bold
            // 0..1 is added over "xyz".
            SpannableString strSpan = new SpannableString(content);

            for (int i = 0; i < markList.size(); i++) {
                UnderLineBean bean = markList.get(i);
                if (bean.type == 1) {
                    // SPAN_INCLUSIVE_EXCLUSIVE means text later inserted at a span's start takes
                    // the style, while text inserted at its end does not.
                    strSpan.setSpan(new UnderlineSpan(), bean.start, bean.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (bean.type == 2) {
                    strSpan.setSpan(new StyleSpan(Typeface.ITALIC), bean.start, bean.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (bean.type == 3) {
                    strSpan.setSpan(new StyleSpan(Typeface.BOLD), bean.start, bean.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            return strSpan;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Moves each recorded position from text that still holds one tag pair to text without it.
     * closeStart is where the 4-character close tag began: 3 characters of open tag plus the inner
     * text after start.
     */
    private static void shiftMarks(ArrayList<UnderLineBean> markList, int start, int innerLength) {
        int closeStart = start + 3 + innerLength;
        for (int k = 0; k < markList.size(); k++) {
            UnderLineBean bean = markList.get(k);
            markList.set(k, new UnderLineBean(bean.type, shiftPos(bean.start, start, closeStart), shiftPos(bean.end, start, closeStart)));
        }
    }

    private static int shiftPos(int p, int start, int closeStart) {
        // Positions after the close tag lose all 7 tag characters, positions inside the pair lose
        // the 3 of the open tag, and earlier ones stay. With start 0 and closeStart 4, p = 10
        // gives 3, p = 3 gives 0, and p below 3 stays.
        return p >= closeStart + 4 ? p - 7 : (p >= start + 3 ? p - 3 : p);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the status bar height by its resource name in the android package; the result
        // is 0 when no such dimension exists.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Gives an empty string when the package lookup fails, and null when the package has no
     * versionName.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo;
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Sets one fixed group of options on the given view's settings; it loads nothing.
     */
    public static void configWebView(X5WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);                                       // 使用js
        webSettings.setUseWideViewPort(true);                                         //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);                                    // 缩放至屏幕的大小
        webSettings.setBuiltInZoomControls(true);                                     // 屏幕缩放
        webSettings.setSupportZoom(true);                                             // 支持缩放，默认为true。是下面那个的前提。
        webSettings.setDisplayZoomControls(false);                                    // 隐藏原生的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);    // 支持内容重新布局
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);                   //支持通过JS打开新的窗口
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setTextZoom(100);                                                 // 值为字体显示比例，100代表正常显示（默认）
        webSettings.setBlockNetworkImage(false);                                      // 关闭禁止加载图片,设置为false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 兼容http和https显示
            webSettings.setMixedContentMode(2);
        }

        // 不使用缓存数据,每次都从最新网络加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 允许文件访问
        webSettings.setAllowFileAccess(true);
        // File access stays on for the view, but pages loaded from file URLs may not read other
        // file URLs or content from any origin.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }


    /**
     * 关闭软键盘
     */
    public static void hideKeyboard(Activity activity, Application app) {
        // peekDecorView is null before the window has a decor view, and then nothing happens.
        // Otherwise the keyboard is closed for that window's token, whichever view has focus.
        if (activity.getWindow().peekDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().peekDecorView().getWindowToken(), 0);
        }
    }

    /**
     * A char holds one UTF-16 unit, so characters outside the Basic Multilingual Plane, Extension
     * B ideographs included, arrive as surrogates and match none of these blocks. The last three
     * blocks also count in isCjkPunctuation.
     */
    public static boolean isChineseChar(char value) {
        Character.UnicodeBlock sUnicodeBlock = Character.UnicodeBlock.of(value);
        return sUnicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                sUnicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                sUnicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                sUnicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                sUnicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                sUnicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                sUnicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

    /**
     * 判断是否是平板电脑
     */
    public static boolean isTablet(Context context) {
        // True for the LARGE and XLARGE screen-size buckets, because the masked size value is
        // compared by order.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static String[] encouragements = new String[]{"You can do it.", "You’ll make it.", "Let’s try again.", "You can figure it out.", "You are on your way.", "I believe you’ll handle it."};
    private static String[] progressPhrases = new String[]{"You are improving!", "Now you are flying.", "Now you’ve got it.", "I can see progress.", "I knew you could do it!"};
    private static String[] praiseShort = new String[]{"Good job!", "Awesome!", "Well done!", "Fantastic!", "Remarkable!"};
    private static String[] praiseLong = new String[]{"Wow, Look at you!", "You’re a joy!", "You are a winner!", "That’s the best ever!", "You are so good at it!", "I’m so proud of you!", "You are on top of it!", "Nothing can stop you!"};
    private static String[] praiseCasual = new String[]{"Bingo!", "Not bad!", "Nice work!", "Nice going!", "You got it!", "That's it!", "Way to go!", "Looking good!", "Good for you!"};

    /**
     * Type 0 draws from encouragements, 1 from praiseCasual, 2 from praiseShort, 3 from praiseLong
     * and 4 from progressPhrases, each entry equally likely. Any other type gives "", and a new
     * Random is made on each call.
     */
    public static String randomPhrase(int type) {
        Random random = new Random();
        String text = "";

        switch (type) {
            case 0:
                text = encouragements[random.nextInt(encouragements.length)];
                break;
            case 1:
                text = praiseCasual[random.nextInt(praiseCasual.length)];
                break;
            case 2:
                text = praiseShort[random.nextInt(praiseShort.length)];
                break;
            case 3:
                text = praiseLong[random.nextInt(praiseLong.length)];
                break;
            case 4:
                text = progressPhrases[random.nextInt(progressPhrases.length)];
                break;
        }

        return text;
    }

    public static void setLeftDrawable(Context context, int drawableId, TextView textView) {
        Drawable drawable = context.getResources().getDrawable(drawableId);

        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables sets all four sides, so any top, right or bottom drawable already
        // on the view is cleared.
        textView.setCompoundDrawables(drawable, null, null, null);   //只放左边

    }

    public static void setRightDrawable(Context context, int drawableId, TextView textView) {
        Drawable drawable = context.getResources().getDrawable(drawableId);

        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // As in setLeftDrawable, the other three sides are cleared.
        textView.setCompoundDrawables(null, null, drawable, null);   //只放右边
    }

    public static void setStyledText(String content, TextView textView) {
        // Empty or failing input comes back from toStyledText as "", so the view shows empty text
        // instead of an error.
        CharSequence charSequence = toStyledText(content);
        textView.setText(charSequence);
    }

    public static void loadImage(int widthPercent, ImageView imageView, Activity activity, String imageUrl) {
        // 非0时宽度按可用屏幕宽度的百分比设置，否则使用固定高度
        if (widthPercent != 0) {
            // The width branch changes only the width and the other branch only the height. The
            // view must already have layout params.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();

            if (isTablet(activity)) {
                params.width = (int) ((AppUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 96.0f)) * (widthPercent / 100.0f));
            } else {
                // Example: on a phone with a 1080 px screen, if dp2px(80) gives 240, a
                // widthPercent of 50 sets (1080 − 240) × 0.5 = 420 px.
                params.width = (int) ((AppUtils.getScreenWidth(activity) - DensityUtils.dp2px(activity, 80.0f)) * (widthPercent / 100.0f));
            }

            imageView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();

            if (isTablet(activity)) {
                params.height = DensityUtils.dp2px(activity, 360.0f);
            } else {
                params.height = DensityUtils.dp2px(activity, 150.0f);
            }

            imageView.setLayoutParams(params);
        }

        // Glide loads only after the new size is set, so it sees the adjusted layout params.
        Glide.with(activity).load(imageUrl).into(imageView);
    }

    /**
     * 获取有效的Error字符
     */
    public static void showError(Context context, Throwable throwable) {
        // Only HttpException errors get the server text; anything else shows a fixed network error toast.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            String errStr = null;
            try {
                ResponseBody errorBody = httpException.response().errorBody();
                if (errorBody != null) {
                    // string() reads the whole body and closes it, so it can be read only once.
                    errStr = errorBody.string();
                }
                // A missing body leaves errStr null here. Only a non-empty "message" value is
                // shown; an IOException while reading or a body that is not JSON is only logged
                // and no toast appears.
                JSONObject jsonObject = JSON.parseObject(errStr);
                if (jsonObject != null) {
                    errStr = jsonObject.getString("message");
                    if (!TextUtils.isEmpty(errStr)) {
                        Toast.makeText(context, errStr, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (IOException | com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "抱歉网络出现异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /** An audio url as the player takes it: a local path or a web url, unchanged. */
    public static String toPlayablePath(String path) {
        return path;
    }

    /** The parts of text between separators, empty ones kept; null text gives an empty list. */
    public static List<String> splitToList(String text, String separator) {
        List<String> list = new ArrayList<>();
        if (text != null) {
            // Pattern.quote makes the separator literal, and limit -1 keeps trailing empty parts.
            // "a,,b," with "," gives [a, "", b, ""], "" gives [""], and a null separator throws.
            list.addAll(java.util.Arrays.asList(text.split(Pattern.quote(separator), -1)));
        }
        return list;
    }
}
