/*
 * Static helpers that turn epoch milliseconds, Date objects and date strings into display text and
 * back, mostly through SimpleDateFormat or Calendar in the device's default time zone. Parsing
 * helpers fall back to the current time, null or 0 when input does not match, and several
 * formatters go through parseDefault, which reads the "yyyy-MM-dd HH:mm:ss" layout with the shared
 * mDateFormatSecond instance. The relative-time formatters take midnight of the current day from a
 * Calendar, or local day numbers from localEpochDay, and sort an instant into today, yesterday,
 * the day before, or an absolute date.
 */
package com.syverex.la.kernal.util.date;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.syverex.la.kernal.util.format.NumberUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

  /**
   * 24 * 3600 * 1000 = 86,400,000 ms. The relative-day methods treat every day as exactly this
   * long, so on a daylight-saving change day their windows are an hour off the wall-clock
   * midnights.
   */
  public static final long ONE_DAY_MILLIS = 24 * 3600 * 1000L;

  public static final String FORMAT_COMPACT = "yyyyMMddHHmmss";

  public static final String FORMAT_SECOND = "yyyy-MM-dd HH:mm:ss";
  public static final String FORMAT_MINUTE = "yyyy-MM-dd HH:mm";
  public static final String FORMAT_SLASH_MINUTE = "yyyy/MM/dd HH:mm";
  public static final String FORMAT_DOT_DATE = "yyyy.MM.dd";
  public static final String FORMAT_DOT_MINUTE = "yyyy.MM.dd HH:mm";
  public static final String FORMAT_MONTH_DAY = "MM.dd";
  public static final String FORMAT_TIME = "HH:mm:ss";

  public static final String FORMAT_CHINESE_DATE = "yyyy年MM月dd日";
  public static final String FORMAT_CHINESE_DATE_BEFORE = "yyyy年MM月dd日前";

  /**
   * Shared by formatDefault, parseDefault and daysBetween, and through parseDefault by
   * yearMonthOf, formatDotDateSuffix and formatDateRange. Any change a caller makes to its
   * pattern, lenience or time zone reaches all of them.
   */
  public static SimpleDateFormat mDateFormatSecond = new SimpleDateFormat(FORMAT_SECOND, Locale.CHINA);

  /**
   * 格式化时间戳的值
   *
   * @param format 时间戳的格式
   * @return 格式化后的字符串
   */
  public static String formatTimestamp(String millis, String format) {
    String result = null;
    // Null or empty input returns null without formatting. Anything else goes to Long.valueOf,
    // which throws NumberFormatException for non-numeric text.
    if (!TextUtils.isEmpty(millis)) {
      SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(Long.valueOf(millis));
      result = formatter.format(calendar.getTime());
    }
    return result;
  }

  /**
   * @param dateTime 时间字符串
   * @param format   时间格式
   * @return 默认当前日期
   */
  public static Date parseDate(String dateTime, SimpleDateFormat format) {
    Date parseStartDate;
    // Both a null string and a ParseException yield the current moment. Callers such as
    // daysBetween cannot tell bad input from "now".
    if (dateTime == null) {
      parseStartDate = new Date();
    } else {
      try {
        parseStartDate = format.parse(dateTime);
      } catch (ParseException e) {
        e.printStackTrace();
        parseStartDate = new Date();
      }
    }
    return parseStartDate;
  }

  /**
   * @return yyyymm 格式
   */
  public static String currentYearMonth() {
    Calendar cal = Calendar.getInstance();
    int year = cal.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, so adding 1 gives 1..12 before the value is passed to
    // NumberUtils.padTwoDigits.
    int month = cal.get(Calendar.MONTH) + 1;
    return year + NumberUtils.padTwoDigits(month);
  }

  public static String formatMillisWith(DateFormat dateFormat, long timeStamp) {
    return dateFormat.format(new Date(timeStamp));
  }

  public static String formatDefault(Date date) {
    // A null date gives an empty string rather than null.
    if (date == null) {
      return "";
    }
    return mDateFormatSecond.format(date);
  }

  public static String formatDate(Date date, SimpleDateFormat format) {
    if (date == null) {
      return "";
    }
    return format.format(date);
  }

  public static int getCalendarField(Date date, int field) {
    // Locale.CHINA only sets locale rules such as the first day of the week. The time zone is
    // still the device default. A null date reads the field from the current time.
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    if (date == null) {
      date = new Date();
    }
    calendar.setTime(date);
    return calendar.get(field);
  }

  public static String yearMonthOf(String dateStr) {
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    // parseDefault returns null when the text does not match the second-precision layout. The year
    // and month then come from the current date.
    Date date = parseDefault(dateStr);
    if (date == null) {
      date = new Date();
    }
    calendar.setTime(date);
    return calendar.get(Calendar.YEAR) + NumberUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1);
  }

  public static String formatDotDateSuffix(String dateStr, int dayOfMonth) {
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    Date date = parseDefault(dateStr);
    if (date == null) {
      date = new Date();
    }
    calendar.setTime(date);
    // Year and month come from the parsed date, but the day is the caller's dayOfMonth appended as
    // a plain int. It is not padded and not checked against the month's length, so 5 gives a
    // trailing ".5".
    return calendar.get(Calendar.YEAR) + "." +
        NumberUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1) + "." +
        dayOfMonth;
  }

  public static String formatDateRange(String startDate, String endDate) {
    Date parseStartDate = parseDefault(startDate);
    Date parseEndDate = parseDefault(endDate);
    // Each end falls back to the current date on its own, so one bad string still gives a range,
    // with today on that side.
    if (parseStartDate == null) {
      parseStartDate = new Date();
    }
    if (parseEndDate == null) {
      parseEndDate = new Date();
    }
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DOT_DATE, Locale.CHINA);
    String startFormatDate = formatDate(parseStartDate, simpleDateFormat);
    String endFormatDate = formatDate(parseEndDate, simpleDateFormat);
    return startFormatDate + " - " + endFormatDate;
  }

  /**
   * month follows Calendar.MONTH and is zero-based (0 is January). The default Calendar is
   * lenient, so day 32 rolls into the next month. The time of day is kept from original, or taken
   * from now when original is null.
   */
  public static Date withDate(Date original, int year, int month, int day) {
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    if (original == null) {
      original = new Date();
    }
    calendar.setTime(original);
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, day);
    return calendar.getTime();
  }

  public static Date withTime(Date original, int hour, int minute) {
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    if (original == null) {
      original = new Date();
    }
    calendar.setTime(original);
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, minute);
    // Seconds are cleared but milliseconds keep the original's value, so two results for the same
    // hour and minute can differ by up to 999 ms.
    calendar.set(Calendar.SECOND, 0);
    return calendar.getTime();
  }

  /**
   * 计算两个日期相差的天数
   */
  public static long daysBetween(String d1Str, String d2Str) {
    final long d1 = parseDate(d1Str, mDateFormatSecond).getTime();
    final long d2 = parseDate(d2Str, mDateFormatSecond).getTime();

    // Integer division truncates toward zero. A gap of 2 days 5 hours gives 2, 23 hours gives 0,
    // and d2 before d1 gives a negative count. An unparseable string counts as the current time.
    return (d2 - d1) / (1000 * 60 * 60 * 24);
  }

  /**
   * 将时间字符串转变为毫秒
   *
   * @param dateString 日期的字符串形式
   * @return 日期的毫秒形式
   */
  public static long parseMillis(String dateString, String pattern) {
    SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
    Date date = null;
    // Stays 0 when parsing fails, so a bad string reads as the epoch instant.
    long dateTime = 0L;
    try {
      date = sdf.parse(dateString);
      dateTime = date.getTime();
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return dateTime;
  }

  public static long currentTimeMillis() {
    return new Date().getTime();
  }

  /**
   * 得到当前时间的字符串
   *
   * @param format 格式
   * @return 字符串
   */
  public static String formatNow(String format) {
    Calendar cal = Calendar.getInstance();
    // Uses Android's DateFormat with the current Calendar rather than a SimpleDateFormat, so the
    // pattern is read by that class.
    return android.text.format.DateFormat.format(format, cal).toString();
  }

  /**
   * 得到以'-'表示的年月日的时间
   *
   * @param year  年
   * @param month 月
   * @param day   日
   * @return 返回年月日
   */
  public static String formatYmd(int year, int month, int day) {
    // month is taken as given (1-based, unlike withDate). Values below 10 get one leading zero, so
    // (y, 3, 7) becomes "y-03-07".
    return year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
  }

  /**
   * 将毫秒时间转换为指定格式字符串
   *
   * @param format 指定的格式
   * @param millis 毫秒
   * @return 字符串
   */
  public static String formatTimeMillis(String format, long millis) {
    return android.text.format.DateFormat.format(format, millis).toString();
  }

  /**
   * 解析日期
   */
  public static Date parseDateTime(String dateTime) {
    // The pattern letter k reads hours 1-24, and 24 parses as hour 0. The ParsePosition overload
    // returns null on a mismatch instead of throwing, so a bad string yields null here. The catch
    // assigns the current time only when parse itself throws.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.CHINA);
    ParsePosition pos = new ParsePosition(0);
    Date currentTime_2 = null;
    try {
      currentTime_2 = formatter.parse(dateTime, pos);
    } catch (Exception e) {
      currentTime_2 = new Date();
    }
    return currentTime_2;
  }

  /**
   * 从字符串中解析日期
   */
  public static Date parseWithPattern(String dateTime, String pattern) {
    SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
    ParsePosition pos = new ParsePosition(0);
    // Returns null on a mismatch. Because the position is never checked afterwards, trailing text
    // after a matching prefix is ignored.
    return formatter.parse(dateTime, pos);
  }

  /**
   * 把时间往前或者往后推几天
   *
   * @param date  当前要处理的时间 格式：2013-08-01
   * @param day   往前或者往后推的天数
   * @param style 日期格式，比如yyyy-MM-dd
   * @return String 返回的时间格式
   */
  public static String daysAgo(String date, String style, int day) {
    Calendar cal = Calendar.getInstance();
    // Parsing and formatting use this formatter in GMT+8, while cal below reads its fields in the
    // device's default zone. When the two zones match, the round trip keeps the time of day.
    SimpleDateFormat smf = new SimpleDateFormat(style);
    smf.setTimeZone(TimeZone.getTimeZone("GMT+8")); // 北京时间
    Date dateFor = null;
    try {
      dateFor = smf.parse(date);
    } catch (ParseException e) {
      System.out.println("日期格式不符合要求：" + e.getMessage());
      return null;
    }
    cal.setTime(dateFor);
    // Subtracting from DAY_OF_MONTH relies on the lenient Calendar to cross month and year
    // boundaries: the 1st minus 3 lands near the end of the previous month. A positive day moves
    // earlier and a negative one later.
    cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) - day);
    return smf.format(cal.getTime());
  }

  /**
   * 当前系统时间，经过设定的样式处理后返回
   *
   * @param type    ： 0是2013/8/12 一；1是2013-08-12 19:10:00；2是2013-08-12
   * @param weekEng ： 主要针对上面type为0时候说用，1是英文显示，如Mon，其它值为中文显示，如一
   */
  public static String formatNowStyle(byte type, byte weekEng) {
    String result = null;
    Calendar calendar = Calendar.getInstance();
    String month = "";
    String day = "";
    String hour = "";
    String minute = "";

    int monthInt = calendar.get(Calendar.MONTH) + 1;

    // Type 0 gives unpadded "y/M/d" plus a weekday name, English abbreviations when weekEng is 1
    // and Chinese otherwise. Type 1 gives a padded date and time with seconds fixed at "00". Type
    // 2 gives the padded date only. Any other type returns null.
    switch (type) {
      case 0:
        String weekDays = "";

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
          case Calendar.SUNDAY:
            weekDays = "日";

            if (weekEng == 1) {
              weekDays = "Sun";
            }
            break;
          case Calendar.MONDAY:
            weekDays = "一";

            if (weekEng == 1) {
              weekDays = "Mon";
            }
            break;
          case Calendar.TUESDAY:
            weekDays = "二";

            if (weekEng == 1) {
              weekDays = "Tues";
            }
            break;
          case Calendar.WEDNESDAY:
            weekDays = "三";

            if (weekEng == 1) {
              weekDays = "Wed";
            }
            break;
          case Calendar.THURSDAY:
            weekDays = "四";

            if (weekEng == 1) {
              weekDays = "Thurs";
            }
            break;
          case Calendar.FRIDAY:
            weekDays = "五";

            if (weekEng == 1) {
              weekDays = "Fri";
            }
            break;
          case Calendar.SATURDAY:
            weekDays = "六";

            if (weekEng == 1) {
              weekDays = "Sat";
            }
            break;
        }

        // No zero padding here: month 3 and day 5 print as "/3/5".
        result = calendar.get(Calendar.YEAR) + "/" + (monthInt) + "/" + calendar.get(Calendar.DAY_OF_MONTH) + " "
            + weekDays;

        break;

      case 1:
        month = monthInt >= 10 ? monthInt + "" : "0" + monthInt;
        day =
            calendar.get(Calendar.DAY_OF_MONTH) >= 10 ? calendar.get(Calendar.DAY_OF_MONTH) + ""
                : "0" + calendar.get(Calendar.DAY_OF_MONTH);
        hour =
            calendar.get(Calendar.HOUR_OF_DAY) >= 10 ? calendar.get(Calendar.HOUR_OF_DAY) + ""
                : "0" + calendar.get(Calendar.HOUR_OF_DAY);
        minute =
            calendar.get(Calendar.MINUTE) >= 10 ? calendar.get(Calendar.MINUTE) + ""
                : "0" + calendar.get(Calendar.MINUTE);

        result =
            calendar.get(Calendar.YEAR) + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + "00";

        break;

      case 2:
        month = monthInt >= 10 ? monthInt + "" : "0" + monthInt;
        day =
            calendar.get(Calendar.DAY_OF_MONTH) >= 10 ? calendar.get(Calendar.DAY_OF_MONTH) + ""
                : "0" + calendar.get(Calendar.DAY_OF_MONTH);

        result = calendar.get(Calendar.YEAR) + "-" + month + "-" + day;

        break;
    }

    return result;
  }

  /**
   * 按照"yyyy-MM-dd HH:mm:ss"格式来解析
   */
  public static Date parseDefault(String date) {
    // A ParseException is swallowed and null returned. The shared formatter is lenient by default
    // and ignores text after a matched prefix, so a trailing ".SSS" part is dropped and
    // out-of-range fields roll over.
    Date defaultDate = null;

    try {
      defaultDate = mDateFormatSecond.parse(date);
    } catch (ParseException e) {

    }

    return defaultDate;
  }

  /**
   * 格式化时间，使得小时分钟数秒数，都是2位输出，不足的补0
   */
  public static String formatTimeParts(int hour, int minute, int second, int day) {
    // Produces hour:minute-second:day with those separators. Each value above 9 is printed as-is
    // and others get a "0" prefix, so (1, 2, 30, 4) gives "01:02-30:04".
    StringBuilder result = new StringBuilder();

    result.append(hour > 9 ? hour : "0" + hour);
    result.append(":");
    result.append(minute > 9 ? minute : "0" + minute);
    result.append("-");
    result.append(second > 9 ? second : "0" + second);
    result.append(":");
    result.append(day > 9 ? day : "0" + day);

    return result.toString();
  }

  /**
   * 判断是不是今天
   */
  public static boolean isToday(long time) {
    boolean b = false;
    long oldTime = time;
    long newTime = System.currentTimeMillis();
    long day = 24 * 3600;
    // Seconds elapsed, truncated. Only instants strictly in the past and under 24 hours old get to
    // the day check. Anything 500 ms ago gives distance 0 and so false, as does any future time.
    long distance = (newTime - oldTime) / 1000;
    if (distance < day && distance > 0) {
      Calendar calendar = null;
      calendar = Calendar.getInstance();
      calendar.setTimeInMillis(newTime);
      Calendar paramCalendar = Calendar.getInstance();
      paramCalendar.setTimeInMillis(oldTime);
      int j = calendar.get(Calendar.DAY_OF_YEAR);
      int k = paramCalendar.get(Calendar.DAY_OF_YEAR);
      // Within the 24-hour window, an equal DAY_OF_YEAR means the same calendar day in the default
      // zone.
      if (j == k) {
        b = true;
      }
    }
    return b;
  }

  public static String formatDuration(int duration) {
    // duration is in seconds: 3725 gives 1 h, 2 min, 5 s, so "01:02:05". 125 gives "02:05". Hours
    // are not capped at 23.
    int hour = duration / (60 * 60);
    int minute = duration % (60 * 60) / 60;
    int second = duration % (60);
    if (hour > 0) {
      return String.format("%02d:%02d:%02d", hour, minute, second);
    } else {
      return String.format("%02d:%02d", minute, second);
    }
  }

  public static String formatRelativeDay(long time) {
    final Calendar calendar = Calendar.getInstance();
    // Midnight today in the default zone. The branches below use fixed 24-hour windows from it.
    // Future instants past today, and anything older than the day before, fall to the "MM-dd" form
    // without a year.
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    final long todayStartMillis = calendar.getTimeInMillis();
    final String resultString;
    if (time >= todayStartMillis && time < todayStartMillis + ONE_DAY_MILLIS) {
      calendar.setTimeInMillis(time);
      resultString = String.format("%02d:%02d",
          calendar.get(Calendar.HOUR_OF_DAY),
          calendar.get(Calendar.MINUTE));
    } else if (time >= todayStartMillis - ONE_DAY_MILLIS && time < todayStartMillis) {
      resultString = "昨天";
    } else if (time >= todayStartMillis - 2 * ONE_DAY_MILLIS &&
        time < todayStartMillis - ONE_DAY_MILLIS) {
      resultString = "前天";
    } else {
      calendar.setTimeInMillis(time);
      resultString = String.format("%02d-%02d",
          calendar.get(Calendar.MONTH) + 1,
          calendar.get(Calendar.DAY_OF_MONTH));
    }
    return resultString;
  }

  public static String formatRelativeTime(long time) {
    final Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    final long todayStartMillis = calendar.getTimeInMillis();
    // The calendar is moved to time before branching, so unlike formatRelativeDay, every branch
    // reads hour, minute, month and day of the given instant.
    calendar.setTimeInMillis(time);
    final String resultString;
    if (time >= todayStartMillis && time < todayStartMillis + ONE_DAY_MILLIS) {
      resultString = String.format("%02d:%02d",
          calendar.get(Calendar.HOUR_OF_DAY),
          calendar.get(Calendar.MINUTE));
    } else if (time >= todayStartMillis - ONE_DAY_MILLIS && time < todayStartMillis) {
      resultString = String.format("昨天 %02d:%02d",
          calendar.get(Calendar.HOUR_OF_DAY),
          calendar.get(Calendar.MINUTE));
    } else if (time >= todayStartMillis - 2 * ONE_DAY_MILLIS &&
        time < todayStartMillis - ONE_DAY_MILLIS) {
      resultString = String.format("前天 %02d:%02d",
          calendar.get(Calendar.HOUR_OF_DAY),
          calendar.get(Calendar.MINUTE));
    } else {
      resultString = String.format("%02d-%02d",
          calendar.get(Calendar.MONTH) + 1,
          calendar.get(Calendar.DAY_OF_MONTH));
    }
    return resultString;
  }

  public static String formatRelativeDate(Date time) {
    if (time == null) {
      return null;
    }

    Calendar todayDate = Calendar.getInstance();
    // MILLISECOND is left at the current value, so todayDate (and yesterdayDate below) lie up to
    // 999 ms after midnight.
    todayDate.set(
        Calendar.HOUR_OF_DAY, 0);
    todayDate.set(
        Calendar.MINUTE, 0);
    todayDate.set(
        Calendar.SECOND, 0);

    Calendar yesterdayDate = Calendar.getInstance();
    yesterdayDate.add(
        Calendar.DAY_OF_MONTH, -1);
    yesterdayDate.set(
        Calendar.HOUR_OF_DAY, 0);
    yesterdayDate.set(
        Calendar.MINUTE, 0);
    yesterdayDate.set(
        Calendar.SECOND, 0);

    Calendar timeDate = Calendar.getInstance();
    timeDate.setTime(time);

    int monthDate = timeDate.get(Calendar.MONTH);
    int day = timeDate.get(Calendar.DAY_OF_MONTH);
    int hour = timeDate.get(Calendar.HOUR_OF_DAY);
    int minute = timeDate.get(Calendar.MINUTE);
    int second = timeDate.get(Calendar.SECOND);

    String leftHour = "";
    String leftMinute = "";
    String leftSecond = "";

    if (hour < 10) {
      leftHour = "0";
    }
    if (minute < 10) {
      leftMinute = "0";
    }
    if (second < 10) {
      leftSecond = "0";
    }

    // after() includes future instants. A negative diff is below one minute and gives "刚刚".
    // Minutes are truncated: diff 150,000 ms gives "2分钟前". Beyond an hour, only the padded clock
    // time is shown.
    if (timeDate.after(todayDate)) {
      long diff = new Date().getTime() - timeDate.getTime().getTime();
      if (diff < 60 * 1000) {
        return "刚刚";
      } else if (diff < 60 * 60 * 1000) {
        return diff / 1000 / 60 + "分钟前";
      } else {
        String hms = padHms(hour, leftHour, leftMinute, minute, second, leftSecond);
        return hms;
      }
    } else if (timeDate.before(todayDate) && timeDate.after(yesterdayDate)) {
      return "昨天 " + padHms(hour, leftHour, leftMinute, minute, second, leftSecond);
    } else {
      StringBuilder sb = new StringBuilder();
      // The year prefix appears only when it differs from the current year. Otherwise the result
      // looks like "3月5日 08:04:09".
      if (timeDate.get(Calendar.YEAR) != todayDate.get(Calendar.YEAR)) {
        sb.append(timeDate.get(Calendar.YEAR))
            .append('年')
            .append(' ');
      }
      sb.append(monthDate + 1)
          .append('月')
          .append(day)
          .append('日');
      sb.append(' ')
          .append(padHms(hour, leftHour, leftMinute, minute, second, leftSecond));
      return sb.toString();
    }
  }

  /**
   * leftHour, leftMinute and leftSecond are "0" or "" as chosen by the caller. Hours below 12 use
   * leftHour and higher hours are already two digits, so valid input always gives HH:mm:ss, e.g.
   * 8, 4, 9 becomes "08:04:09".
   */
  private static String padHms(int hour, String leftHour, String leftMinute, int minute, int second, String leftSecond) {
    String hms;
    if (hour < 6) {
      hms = leftHour + hour + ":" + leftMinute + minute;
    } else if (hour < 12) {
      hms = leftHour + hour + ":" + leftMinute + minute;
    } else if (hour < 13) {
      hms = hour + ":" + leftMinute + minute;
    } else if (hour < 19) {
      hms = hour + ":" + leftMinute + minute;
    } else {
      hms = hour + ":" + leftMinute + minute;
    }

    // A negative second appends nothing, leaving just HH:mm.
    if (second < 10 && second >= 0) {
      hms += (":" + leftSecond + second);
    } else if (second >= 10) {
      hms += (":" + second);
    }
    return hms;
  }

  /**
   * 获取手机是24小时还是12小时
   */
  private static boolean is24HourFormat(Context context) {
    // A null context gives false. With a context, an unset setting (null) or "24" means 24-hour,
    // and any other stored value means 12-hour.
    boolean b = false;
    if (context != null) {
      String strTimeFormat = android.provider.Settings.System.getString(context.getContentResolver(),
          android.provider.Settings.System.TIME_12_24);
      if (strTimeFormat == null) {
        b = true;
      } else if (strTimeFormat.equals("24")) {
        b = true;
      }
    }
    return b;
  }

  /**
   * 时间转换
   */
  private static String formatTimeOfDay(Context context, Calendar calendar, SimpleDateFormat simpleDateFormat) {
    String resultTime = null;

    if (context == null) {
      return resultTime;
    }

    if (is24HourFormat(context)) {
      // substring(11, 16) cuts "HH:mm" out of a "yyyy-MM-dd HH:mm:ss" string, so the formatter
      // passed in must produce that layout. A null context returns null before this point.
      resultTime = simpleDateFormat.format(calendar.getTime()).substring(11, 16);
    } else {
      // hh gives 01-12, so 13:05 becomes "下午 01:05".
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
      // HOUR_OF_DAY from 0 to 11 inclusive gets 上午, and 12 to 23 gets 下午.
      if ((calendar.get(Calendar.HOUR_OF_DAY) - 12) < 0) {
        resultTime = "上午 " + sdf.format(calendar.getTime()).substring(11, 16);
      } else {
        resultTime = "下午 " + sdf.format(calendar.getTime()).substring(11, 16);
      }
    }

    return resultTime;
  }

  public static String formatRelativeTimestamp(Context context, int before) {
    String resultTime = null;
    if (context == null) {
      return resultTime;
    }

    // 标准日期格式
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // 获取当前默认时区
    TimeZone localTimeZone = TimeZone.getDefault();

    // 传入的秒数转为毫秒时间戳
    long oldTimeStamp = before * 1000L;

    // 时间戳转化为日期
    Date parseDate = new Date(oldTimeStamp);

    // 按默认地区实例日历
    Calendar oldTime = Calendar.getInstance(Locale.getDefault());
    // 将获得的时间赋值给日历
    oldTime.setTime(parseDate);
    // 偏移 0 小时
    oldTime.add(Calendar.HOUR, 0);

    // 实例日历并设置默认时区
    Calendar nowTime = Calendar.getInstance(localTimeZone, Locale.getDefault());
    // 将当前时间戳转化为日期
    nowTime.setTime(new Date(System.currentTimeMillis()));

    // before is seconds since the epoch. Minutes are truncated toward zero: 59 min 59 s gives 59.
    // Every future instant gives a negative count and lands on "0分钟前".
    int minutes = (int) (((nowTime.getTimeInMillis() - oldTime.getTimeInMillis()) / 1000) / 60);

    if (minutes < 60) {
      resultTime = minutes >= 0 ? minutes + "分钟前" : 0 + "分钟前";
    } else {
      // Same calendar day shows the time of day per the device's 12/24-hour setting. Same year
      // drops "yyyy-" with substring(5), leaving "MM-dd". Other years show the full date.
      if (oldTime.get(Calendar.YEAR) == nowTime.get(Calendar.YEAR)
          && oldTime.get(Calendar.DAY_OF_YEAR) == nowTime.get(Calendar.DAY_OF_YEAR)) {
        resultTime = formatTimeOfDay(context, oldTime, formatter);
      } else {
        if (nowTime.get(Calendar.YEAR) == oldTime.get(Calendar.YEAR)) {
          resultTime = new SimpleDateFormat("yyyy-MM-dd").format(oldTime.getTime()).substring(5);
        } else {
          resultTime = new SimpleDateFormat("yyyy-MM-dd").format(oldTime.getTime());
        }
      }
    }

    return resultTime;
  }

  private static String formatDateOnly(long time) {
    // Uses the default locale and time zone.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    String timeString = formatter.format(new Date(time));
    return timeString;
  }

  private static long localEpochDay(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Adding the zone and DST offsets turns UTC millis into local wall-clock millis. Flooring the
    // division then gives a local day number, and floor keeps instants before 1970 on the right
    // day: -1 ms local becomes day -1, not 0.
    long local = date.getTime() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
    return (long) Math.floor(local / (double) ONE_DAY_MILLIS);
  }

  private static String formatHourMinute(long time) {
    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
    String timeString = formatter.format(new Date(time));
    return timeString;
  }

  public static String formatDayRelative(long time) {
    Date today = new Date(System.currentTimeMillis());
    Date date = new Date(time);

    // Local day numbers make midnight the boundary: 23:59 yesterday seen at 00:01 today gives 1.
    // Any other count, including a negative one for a future day, falls to the plain date.
    int days = (int) (localEpochDay(today) - localEpochDay(date));

    String resultString = null;
    switch (days) {
      case 0:
        resultString = "今天 " + formatHourMinute(time);
        break;
      case 1:
        resultString = "昨天 " + formatHourMinute(time);
        break;
      case 2:
        resultString = "前天 " + formatHourMinute(time);
        break;
      default:
        resultString = formatDateOnly(time);
    }
    return resultString;
  }

  public static String formatSecondsString(String seconds) {
    String formatedTime = "00:00";

    if (seconds != null) {
      // A null string gives "00:00". Non-numeric text makes Integer.parseInt throw
      // NumberFormatException.
      int second = Integer.parseInt(seconds);
      Integer hour = second / 3600;
      Integer minute = second / 60 - hour * 60;
      Integer secondt = second - minute * 60 - hour * 60 * 60;

      String time = null;
      Object o[] = null;

      if (hour > 0) {
        // %,d adds grouping separators and no zero padding: 3725 gives "1:2:5", 65 gives "1:5" and
        // 5 gives "00:5". Grouping shows only for 1000 hours or more.
        time = "%1$,d:%2$,d:%3$,d";
        o = new Object[] { hour, minute, secondt };
      } else if (minute > 0) {
        time = "%1$,d:%2$,d";
        o = new Object[] { minute, secondt };
      } else {
        time = "00:%1$,d";
        o = new Object[] { secondt };
      }

      formatedTime = String.format(time, o);
    }
    return formatedTime;
  }

  public static String formatCountdown(Long millis) {
    // Zero or negative durations give an empty string.
    if (millis <= 0) {
      return "";
    }

    final Integer millisInMinutes = 1000 * 60;
    final Integer millisInHours = millisInMinutes * 60;
    Long hours = millis / millisInHours;
    Long minutes = (millis - hours * millisInHours) / millisInMinutes;
    Long seconds = (millis - hours * millisInHours - minutes * millisInMinutes) / 1000;

    StringBuffer lessTime = new StringBuffer();

    lessTime.append("预计");

    if (hours > 0) {
      lessTime.append(hours + "小时");
    }

    if (minutes > 0) {
      lessTime.append(minutes + "分");
    }

    // seconds is never negative here, so it is always appended, while hours and minutes appear
    // only when non-zero: 3,605,000 ms gives "预计1小时5秒后开播".
    if (seconds >= 0) {
      lessTime.append(seconds + "秒");
    }

    lessTime.append("后开播");

    return lessTime.toString();
  }

  /**
   * 将毫秒数转换为指定格式的字符串
   *
   * @param millis  毫秒数
   * @param pattern 时间格式
   * @return 指定格式的时间字符串
   */
  public static String formatMillisPattern(final long millis, final String pattern) {
    // Locale.CHINA with the device's default time zone.
    SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
    Date date = new Date(millis);
    return sdf.format(date);
  }

  /**
   * 将毫秒数转换为yyyy-MM-dd格式的字符串
   *
   * @param millis 毫秒数
   * @return yyyy-MM-dd格式的时间字符串
   */
  public static String formatDateMillis(final long millis) {
    return formatMillisPattern(millis, "yyyy-MM-dd");
  }

  public static String fileModifiedDate(final String filePath) {
    File f = new File(filePath);
    // An existing file's last-modified millis are formatted as yyyy-MM-dd in the device's default
    // zone.
    if (f.exists()) {
      return formatDateMillis(f.lastModified());
    } else {
      // 找不到文件时返回最早的时间
      return "1970-01-01";
    }
  }

  @SuppressLint("SimpleDateFormat")
  public static String formatMinutesSeconds(long millis) {
    // Minutes are not capped at 59: 3,725,000 ms gives 62 minutes and 5 seconds, so "62:05".
    long minutes = millis / (1000 * 60);
    long seconds = millis / 1000 - minutes * 60;

    return String.format("%02d:%02d", minutes, seconds);
  }
}
