/*
 * Static helpers for date arithmetic on "yyyy-MM-dd" strings, lenient text-to-number conversion,
 * network-type checks, package info lookups, Base64, video frame grabs, file deletion and theme
 * styling of views. The date helpers build on each other: getm1 and getYm1 read the current year,
 * month and day through getY, getm and getd, and turn them into ints with string2int, which first
 * normalizes the text through removeZero. Most parse failures are caught and replaced by a
 * fallback (empty string, 0, null or the current time) instead of being thrown. The class keeps no
 * fields; the styling methods read the colour strings Constant.DIY_THEMECOLOR and
 * Constant.DIY_BUTTONCOLOR on each call and skip styling, or fall back, when they are empty.
 */
package com.solrinix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class Mutils {

     /**
      * Subtracts d whole days from a "yyyy-MM-dd" date by working in milliseconds, so month and
      * year ends are crossed by the formatter rather than by hand: the 10th with d=3 gives the
      * 7th, and the 1st with d=1 gives the last day of the previous month. The 24L literal makes
      * the product a long, so a large d cannot overflow int arithmetic. On a ParseException the
      * method returns "" instead of throwing.
      */
     public static String getxcD(String date, int d) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        String dateString = "";
        try {
            long time = sdf.parse(date).getTime();
            long parsetime = time - d * 24L * 60 * 60 * 1000;

            Date newdate = new Date(parsetime);
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(newdate);
            dateString = sdf.format(gc.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateString;
    }
    //判断时间
    public static boolean isBigDate(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            long time = sdf.parse(date).getTime();//目标时间
            long currentTimeMillis = new Date().getTime();//当前时间

            if (time>=currentTimeMillis) {
                return true;
            }else {
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return true;

    }
    //日期加上或减去指定天数
    public static String getxcD(String date, int d, boolean plus) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        String dateString= "";
        try {
            long time ;
            if (plus) {
                time = sdf.parse(date).getTime() + d * 24L * 60 * 60 * 1000;
            }else {
                time =sdf.parse(date).getTime() - d * 24L * 60 * 60 * 1000;
            }

            Date newdate = new Date(time);
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(newdate);
            dateString = sdf.format(gc.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }
    /**
     * Despite the name, this returns the current date and time down to seconds, not just the date.
     */
    public static String getToday( ) {
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }
    public static String getDate( ) {
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
        Date curDate = new Date();//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * 判断当前时间是否在[startHour:startMinute,endHour:endMinute]区间，,注意时间区间的两端取等于号
     * @param startHour
     * @param startMinute
     * @param endHour
     * @param endMinute
     * @return
     */
    public static boolean isCurrentInTimeScope(int startHour,int startMinute,int endHour,int endMinute){
        boolean result = false;

        // 86,400,000 fits in an int, so this multiplication is safe before widening to long.
        final long aDayInMillis = 1000 * 60 * 60 * 24;
        final long currentTimeMillis = System.currentTimeMillis();
        Time now = new Time();
        now.set(currentTimeMillis);

        Time startTime = new Time();
        startTime.set(currentTimeMillis);
        startTime.hour = startHour;
        startTime.minute = startMinute;

        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = endHour;
        endTime.minute = endMinute;

        // Start not before end means the range wraps past midnight; equal start and end also land
        // here, and then both checks together make the result true at any time of day.
        if(!startTime.before(endTime)){
            //跨天的特殊情况（比如22:00-8:00），开始时间移到前一天
            startTime.set(startTime.toMillis(true) - aDayInMillis);
            // Covers the early-morning part of a wrapped range: for 22:00–08:00 this tests
            // yesterday 22:00 up to today 08:00, so 07:00 passes and 23:00 does not.
            result = !now.before(startTime) && !now.after(endTime);

            Time startTimeToday = new Time();
            startTimeToday.set(startTime.toMillis(true) + aDayInMillis);
            // Covers the evening part: start is shifted back to today's 22:00, so 23:00 passes
            // here while 12:00 fails both checks.
            if(!now.before(startTimeToday)){
                result = true;
            }
        }else{
            result = !now.before(startTime) && !now.after(endTime);
        }
        return result;
    }

    /**
     * 获取去年当月1日的日期
     * @return
     */
    public static String  getYm1(){
        // Builds last year with the current month and a fixed day: in month 05 this gives
        // "<year-1>-05-1", the month zero-padded by getm and the day left unpadded.
        return (string2int(new  SimpleDateFormat("yyyy").format(new Date()))-1)+"-"+getm()+"-1";
    }
//    将日期的年份加一或减一，返回该月1日
    public static String  shiftYearToFirstDay(String date,boolean plus){
        String[] dateString = date.split("-");
        int year = dateString.length>1? string2int(dateString[0]):0;
        year =   plus ? year+1 : year-1;

        return year+"-"+dateString[1]+"-1" ;
    }
    /**
     * Gives today's day in the previous month, with January wrapping to December of the previous
     * year. The day is clamped to that month's length, so on the 31st of March the result is
     * February 28 or 29. The month is written unpadded and the day padded, for example
     * "<year>-2-28".
     */
    public static String  getm1(){
        int year=string2int(getY());
        int month = string2int(getm());
        int month2;
        if (month==1) {
            month2=12;
            year-=1;
        }else {
            month2 =  month-1;
        }

        // GregorianCalendar months are zero-based, hence month2-1 when asking for the length of
        // the target month.
        int day = Math.min(string2int(getd()), new GregorianCalendar(year, month2-1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
        return year+"-"+month2+"-"+(day<10?"0":"")+day ;
    }

    /**
     * 日期加上指定月份
     * @param date
     * @param monthnumber
     * @return
     */
    public static String addMonth(String date,int  monthnumber){
        SimpleDateFormat sdfd  = new java.text.SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        java.util.Date  dd = null;
        try {
            dd = sdfd.parse(date);
            calendar.setTime(dd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.MONTH, monthnumber);
        long time =  calendar.getTime().getTime()+24*60*60*1000;
        return sdfd.format(time);
    }

    /**
     * 日期加上指定年数
     * @param date
     * @param yearnumber
     * @return
     */
    public static String addYear(String date,int  yearnumber){
        SimpleDateFormat sdfd  = new java.text.SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        java.util.Date  dd = null;
        try {
            dd = sdfd.parse(date);
            calendar.setTime(dd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.YEAR, yearnumber);
        long time =  calendar.getTime().getTime() - 30L*24*60*60*1000;
        return sdfd.format(time);
    }
//    将日期的月份加一或减一
    public static String  shiftMonth(String date,boolean plus){
        String[] dateString = date.split("-");
        int year= dateString.length>1? string2int(dateString[0]):0;
        int month = dateString.length>1? string2int(dateString[1]):0;
        int m=0;
        if (plus) {
            if (month==12) {
                m=1;
                year=year+1;
            }else {
                m =  month+1;
            }
        }else{
            if (month==1) {
                m=12;
                year=year-1;
            }else {
                m =  month-1;
            }
        }

        return year+"-"+m+"-"+dateString[2] ;
    }
    /**
     * Returns the day as two zero-padded digits; callers pass it through string2int, which turns
     * "05" into 5.
     */
    public static String getd() {
        SimpleDateFormat formatter = new SimpleDateFormat ("dd");
        Date curDate = new Date();//获取当前时间
        return formatter.format(curDate);
    }

    public static String getY() {
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy");
        Date curDate = new Date();//获取当前时间
        return formatter.format(curDate);
    }

    public static String getm() {
        SimpleDateFormat formatter = new SimpleDateFormat ("MM");
        Date curDate = new Date();//获取当前时间
        return formatter.format(curDate);
    }

    public static String getYm() {
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM");
        Date curDate = new Date();//获取当前时间
        return formatter.format(curDate);
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns 0 for no active network or any type other than mobile or Wi-Fi, 1 for Wi-Fi, 3 for
     * mobile whose extra info is "cmnet" in any letter case, and 2 for any other mobile
     * connection.
     */
    public static int GetNet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null ) {
            int type = info.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                String apn = info.getExtraInfo() == null ? "" : info.getExtraInfo().toLowerCase();
                if (apn.equals("cmnet")) {
                    return 3;
                } else {
                    return 2;
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Treats every code except 0 as online; when offline it shows a short toast before returning
     * false.
     */
    public static boolean havanetwork(Context ctx) {
        if (GetNet(ctx) == 0) {
            Toast.makeText(ctx, "请检查您的网络后重试", Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else {
            return true;
        }
    }

    public static boolean isWifi(Context ctx) {
        if (GetNet(ctx) == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param context
     * @return
     * 获取应用程序版本号
     */
    public static String getAppInfo(Context context) {
        try {
            String pkName = context.getPackageName();
            String versionName = context.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            return versionName ;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Looks up the label of the calling app's own package through the application context and
     * casts the CharSequence label to String.
     */
    public static String getAppName(Context context){
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName =
                (String)packageManager.getApplicationLabel(applicationInfo);
        return  applicationName;
    }
    // 读入 Base64 字符串，返回解码后的字符串
    public static String Base64ToString (String str) {
        return new String(Base64.decode(str,Base64.DEFAULT));
    }

    // 读入字符串，返回编码后的 Base64 字符串
    public static String StringToBase64 (String str) {
        byte [] b = str.getBytes();
        return Base64.encodeToString(b,Base64.DEFAULT);
    }

    /*
    判断集合有没有东西
     */
    public static boolean listNoEmpty(List list){
        if (list==null) {
            return false;
        }else {
            return list.size()>0;
        }
    }

    public static boolean listNotNull(List list){
        if (list==null) {
            return false;
        }else {
            return list.size()>0;
        }
    }

    /*
    用逗号把集合元素拼接在一起
     */
    public static String qudouhao(List<String> houlieshu) {
        String selected = "";
        if (houlieshu != null && houlieshu.size() > 0) {
            for (int i = 0; i < houlieshu.size(); i++) {
                if (i == (houlieshu.size() - 1)) {
                    selected += houlieshu.get(i);
                } else {
                    selected += houlieshu.get(i) + ",";
                }
            }
        }
        return selected;
    }

    /*
     * 去掉逗号后转换为double，失败返回0
     */
    public static  double string2double(String inputtext){
        try {
            double doublelnputtext=Double.parseDouble(inputtext.replaceAll(",",""));
            return  doublelnputtext;
        }catch (Exception e){
            return 0.0;
        }
    }

    /**
     * "1,000" gives 1000, while "1.5" fails Long.parseLong and returns 0, as does null.
     */
    public static  long string2long(String inputtext){
        try {
            long floatlnputtext=Long.parseLong(inputtext.replaceAll(",",""));
            return  floatlnputtext;
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * Treats null and "" as the same, so equals(null, "") is true; otherwise both strings must be
     * non-empty and equal.
     */
    public static boolean equals(String s1,String s2) {
        if (TextUtils.isEmpty(s1)&&TextUtils.isEmpty(s2)) {
            return true ;
        }
        return (!TextUtils.isEmpty(s1)&&!TextUtils.isEmpty(s2)&& s1.equals(s2));
    }
    /*
     * 去掉逗号后转换为float，失败返回0
     */
    public static  float string2float(String inputtext){
        try {
            float floatlnputtext=Float.parseFloat(inputtext.replaceAll(",",""));
            return  floatlnputtext;
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * Empty or null input gives 0. removeZero first normalizes the text, so "5.0" and "1,200"
     * parse as 5 and 1200. A real fraction such as "3.5", or a value past the int range, makes
     * Integer.valueOf throw, and the result is 0.
     */
    public static  int string2int(String inputtext){
        try {
            if (TextUtils.isEmpty(inputtext)) {
                return 0;
            }
            return Integer.valueOf(removeZero(inputtext));
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * "0.0" is answered directly with "0". Other input loses its commas and trailing fractional
     * zeros through BigDecimal, and toPlainString avoids exponent form: "12.500" gives "12.5" and
     * "1,000.00" gives "1000". On invalid input the error is logged and the original text is
     * returned with its commas intact; null input returns null.
     */
    public static  String removeZero(String number) {
        try {
            if (number.equals("0.0")) {
                return "0" ;
            }

            BigDecimal bigDecimal=new BigDecimal(number.replaceAll(",",""));
            number= bigDecimal.stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            Log.e("hel", "removeZero: "+e );
        }
        return number;
    }
    /*
     * 去掉逗号和".0"
     */
    public static  String removeZero2(String number){
        try {
             number =number.replaceAll(",","").replaceAll("\\.0+$","");
        }catch (Exception e){

        }
        return number;
    }
    /**
     * Returns null when the file does not exist. The retriever is released in finally on every
     * path; an exception from setDataSource still propagates to the caller after that release.
     */
    public static Bitmap getVideoFirstFrame(String path) {
        Bitmap b = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        File f = new File(path);
        try {
            if (f.exists()) {
                retriever.setDataSource(f.getAbsolutePath());
                b = retriever.getFrameAtTime();
            }
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return b;
    }

    /**
     * An empty header map is passed for the remote source. Failures in setDataSource or
     * getFrameAtTime are printed and give null, and the finally block releases the retriever even
     * when the frame is returned. Anything thrown by release, or any other Throwable, is rethrown
     * unchanged by the outer catch.
     */
    public static Bitmap getVideoFirs0tFrame_Net(String uri) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(uri, new HashMap());
                return retriever.getFrameAtTime();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                retriever.release();
            }
        } catch (Throwable e) {
            // release() 可能抛出受检异常，这里不做包装直接抛出
            throw sneakyThrow(e);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 删除单个文件
     * @param filePath$Name 要删除的文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    public static boolean deleteSingleFile(Context context, String filePath$Name) {
        File file = new File(filePath$Name);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.e("--Method--", "Copy_Delete.deleteSingleFile: 删除文件" + filePath$Name + "成功！");
                Intent intent =new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://"+filePath$Name));
                context.sendBroadcast(intent);
                return true;
            } else {
                ZCUtils.showMsg(context,"删除文件" + filePath$Name + "失败！");
                return false;
            }
        } else {
            ZCUtils.showMsg(context,"删除文件失败：" + filePath$Name + "不存在！");
            return false;
        }
    }

    /**
     * 根据配置获取存储路径
     * @param context
     * @param zcLibName
     * @return
     */
    public static String getZCPath(Context context,String zcLibName){
        File file = context.getExternalFilesDir("ZCDCIM");
        File file1  = new File(file.getAbsolutePath(),zcLibName);
        if (!file1.exists()) {
            file1.mkdirs();
        }
        return file1.getAbsolutePath()+ File.separator;
    }

    /**
     * 处理版本
     * @param context
     * @return
     */
    public static String getMt3Version(Context context){
        try {
            String pkName = context.getPackageName();
            String versionName = context.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            if (!versionName.contains("MT3")) {
                String[] split = versionName.split("\\.");
                if (split.length==5) {
                    versionName="MT3-"+split[0]+"."+split[1]+"."+split[2]+"-"+split[3]+"."+split[4];
                }
            }
            return versionName;
        } catch (Exception e) {
        }
        return "";
    }
    /** Compares two version names such as "MT3-4.0.1-2.3": digit runs by number, the rest as text. */
    public static int compareVersion(String a, String b) {
        // Splits at every boundary between a digit and a non-digit, so "MT3-4.0.1-2.3" becomes
        // MT,3,-,4,.,0,.,1,-,2,.,3 with no empty leading piece.
        String regex = "(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)";
        String[] x = a.split(regex);
        String[] y = b.split(regex);
        for (int i = 0; i < Math.min(x.length, y.length); i++) {
            // Digit pieces on both sides are compared as BigInteger, so "1.10" ranks above "1.9"
            // and long numbers cannot overflow; mixed or text pieces use String.compareTo.
            int c = x[i].matches("[0-9]+") && y[i].matches("[0-9]+")
                    ? new BigInteger(x[i]).compareTo(new BigInteger(y[i])) : x[i].compareTo(y[i]);
            if (c != 0) return c;
        }
        // When all shared pieces match, the version with more pieces ranks higher. Only the sign
        // of the result carries meaning.
        return x.length - y.length;
    }

    //设置圆角主题背景
    public static void setThemeRoundBg(View view) {
        // Color.parseColor throws IllegalArgumentException if the stored theme string is not a
        // colour it recognises. The overload below also skips null views, while this one does not
        // test the view.
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
            ShapeCreator.create().setCornerRadius(5)
                    .setSolidColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                    .into(view);
        }
    }
    //设置圆角主题背景
    public static void setThemeRoundBg(View view,int radious) {
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)&&view!=null) {
            ShapeCreator.create().setCornerRadius(radious)
                    .setSolidColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                    .into(view);
        }
    }

    /**
     * Draws a 1-width outline in the theme colour instead of a fill, and gives the text the same
     * colour when the view is a TextView or a subclass such as Button.
     */
    public static void setThemeRoundEmptyBg(View view) {
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
            ShapeCreator.create().setCornerRadius(5)
                    .setStrokeColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                    .setStrokeWidth(1)
                    .into(view);

            if (view instanceof TextView) {
                ((TextView)view).setTextColor(Color.parseColor(Constant.DIY_THEMECOLOR));
            }
        }
    }
    //设置圆角主题背景
    public static void setThemeRoundEmptyBg(View view,int radious) {
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
            ShapeCreator.create().setCornerRadius(radious)
                    .setStrokeColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                    .setStrokeWidth(1)
                    .into(view);

            if (view instanceof TextView) {
                ((TextView)view).setTextColor(Color.parseColor(Constant.DIY_THEMECOLOR));
            }
        }
    }

    //设置渐变主题背景
    public static void setThemeGradientBg(View view) {
        if (!TextUtils.isEmpty(Constant.DIY_BUTTONCOLOR)) {
            // DIY_BUTTONCOLOR holds colours separated by "_", and at least two parts are needed.
            // The second part becomes the start colour and the first the end colour, so "X_Y" runs
            // from Y to X at angle 90; any further parts are ignored.
            String[] split = Constant.DIY_BUTTONCOLOR.split("_");
            if (split.length>=2) {
                ShapeCreator.create().setGradientType(0)
                        .setGradientAngle(90)
                        .setGradientStartColor(Color.parseColor(split[1]))
                        .setGradientEndColor(Color.parseColor(split[0]))
                        .into(view);
            }
        }
    }

    public static void setThemeBg(View view) {
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)&&view!=null) {
            view.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
        }
    }



    /**
     * 只适用于svg图片,改变Image的图片颜色
     * @param imageView
     * image标签
     * @param drawable:矢量图
     * 矢量图
     *
     * @param color
     * 想要显示的颜色
     */
    public static void changeImageSvgColor(Context context, ImageView imageView, int drawable, int color) {
        Drawable drawable2 = ContextCompat.getDrawable(context, drawable);// 得到drawable对象，即矢量图
        if (drawable2 instanceof VectorDrawable) {
            VectorDrawable vectorDrawable = (VectorDrawable) drawable2;
            vectorDrawable.setTintList(ColorStateList.valueOf(color));
            imageView.setImageDrawable(vectorDrawable);
        }

    }
    //获取EDIT控件主题色
    public static int  getThemeColor(int defaultColor){
        // Falls back to defaultColor only when the theme string is null or empty; a non-empty
        // string that is not a valid colour makes parseColor throw.
        return  !TextUtils.isEmpty(Constant.DIY_THEMECOLOR) ?
                Color.parseColor(Constant.DIY_THEMECOLOR)
                : defaultColor;
    }

    //设置编辑主题色
    public static void  setTextThemeColor(TextView tv){
            if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                tv.setTextColor(Color.parseColor(Constant.DIY_THEMECOLOR));
            }
    }


    //设置CheckBox 为主题样式
    public static  void  setCheckButtonBg(View button ,int strokewidth){
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {

            // The strokewidth argument sets the corner radius, while the stroke width itself is
            // fixed at 1. The unchecked state gets a white fill with fixed stroke and text
            // colours; the checked state gets the theme colour for fill and stroke, with white
            // text.
            ShapeCreator.create()
                    .setCornerRadius(strokewidth)
                    .setSolidColor(Color.WHITE)
                    .setSolidCheckColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                    .setStrokeColor(Color.parseColor("#cccccc"))
                    .setStrokeWidth(1)
                    .setStrokeCheckColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                    .setStateEnabled(true)
                    .setStateTextColorEnabled(true)
                    .setTextColor(Color.parseColor("#333333"))
                    .setTextCheckColor(Color.WHITE)
                    .into(button
                    );
        }
    }
    /**
     * 当该值小于或等于0,返回0
     *
     * @param num
     * @return
     */
    public static String string2zero(String num){
        // A value above zero returns the original text with its commas kept, so "1,200" stays
        // "1,200". Zero, negative values and unparseable text, which string2double maps to 0.0,
        // all give "0".
        return  string2double(num)>0?num:"0";
    }
}
