/*
 * Collects device facts as plain strings and numbers: build fields, telephony identifiers, CPU
 * counts and times from /proc and /sys, storage and memory sizes, and a hardware fingerprint. Each
 * static method reads its source directly on every call and keeps no state. Many readers catch
 * errors and return a fallback such as "", 0, 1 or null instead of throwing. getHardwareId joins
 * several of the other getters after isHardwareInfoValid has checked the same getters.
 */
package com.syverex.la.kernal.util.device;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class DeviceInfo {
    public static String getCpuAbi(){
        return Build.CPU_ABI;
    }
    public static String getBrand() {
        return  Build.BRAND;
    }
    public static String getModel() {
        return  Build.MODEL;
    }
    public static String getVersionRelease() {
        return  Build.VERSION.RELEASE;
    }
    public static String getModelTrimmed() {
        String mode=Build.MODEL;
        // Removes every whitespace run, not just the ends, e.g. "Pixel 7 Pro" becomes "Pixel7Pro";
        // a null model gives "".
        return mode!=null ? mode.trim().replaceAll("\\s*", ""):"";
    }
    public static String getManufacturer() {
        return  Build.MANUFACTURER;
    }

    /**
     * Returns null when the call throws, e.g. a SecurityException without phone-state permission,
     * so callers can fall back.
     */
    private static final String readSubscriberId(Context context){
        String subscriberId = null;
        TelephonyManager telephonyManager = ( TelephonyManager )context.getSystemService(Context.TELEPHONY_SERVICE);

        try{
            subscriberId = telephonyManager.getSubscriberId();
        }catch(Exception e){
            e.printStackTrace();
        }
        return subscriberId;
    }
    /**
     * for API level 20 or later, reads the subscriber id of the first SIM via reflection.
     */
    public static String getSubscriberId(Context context){
        String subscriberId = null;
        TelephonyManager telephonyManager = ( TelephonyManager )context.getSystemService(Context.TELEPHONY_SERVICE);

        if(Build.VERSION.SDK_INT >= 20 ){
            try {
                // Reflection reaches calls that take a subscription id:
                // SubscriptionManager.getSubId for slot 0 yields a long[], and its first entry is
                // passed to TelephonyManager.getSubscriberId(long).
                Class subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager");
                Method getSubsIdMethod = subscriptionManagerClass.getMethod("getSubId", int.class);
                Object obj  = (long[])getSubsIdMethod.invoke(subscriptionManagerClass.newInstance(), 0);
                if(obj != null){
                    long[] subsId = (long[])obj;
                    if(subsId.length > 0){
                        Method getSubscriberId = TelephonyManager.class.getMethod("getSubscriberId",long.class);
                        obj = getSubscriberId.invoke(telephonyManager, subsId[0]);
                        if(obj != null){
                            subscriberId = obj.toString();
                        }
                    }
                }

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Any caught reflection failure, or an empty or null result, falls back to the plain
            // TelephonyManager call.
            if(subscriberId == null){
                subscriberId = readSubscriberId(context);
            }
        }else{
            subscriberId = readSubscriberId(context);
        }
        // Never returns null; a missing value becomes "".
        return subscriberId == null ? "" : subscriberId;
    }

    /**
     * IMEI of the device; "" when it can't be read (no READ_PHONE_STATE, or not allowed since API 29).
     */
    public static String getImei(Context context) {
        String imei = null;
        TelephonyManager telephonyManager = ( TelephonyManager )context.getSystemService(Context.TELEPHONY_SERVICE);
        try{
            imei = telephonyManager.getDeviceId();
        }catch(Exception e){
            e.printStackTrace();
        }
        return imei == null ? "" : imei;
    }


    /**
     * Counts entries in /sys/devices/system/cpu named "cpu" plus exactly one digit, so cpu0 to
     * cpu9 count while cpu10 or cpufreq do not, giving at most 10. Returns 1 when listing fails,
     * e.g. listFiles returns null and files.length throws.
     */
    public static int getCpuCount() {
        int result = 1;
        try {
          class CpuDirFilter implements FileFilter {

            @Override
            public boolean accept(File pathname) {
              return Pattern.matches("cpu[0-9]", pathname.getName());
            }
          }

          File dir = new File("/sys/devices/system/cpu/");
          File[] files = dir.listFiles(new CpuDirFilter());
          result = files.length;
        } catch (Exception ignored) {
        }
        return result;
    }


    /**
     * read current cpu total.
     * @return 0 index is total, 1 index is idle, or null if reading fails.
     */
    public static long [] readCpuTimes() {
        BufferedReader br;
        long [] result = null;
        try {
            br = new BufferedReader(
                    new InputStreamReader(
                            new FileInputStream("/proc/stat")), 1000);
            // Only the first line is used, which is the aggregate "cpu" line.
            String load = br.readLine();
            br.close();
            // That line has two spaces after "cpu", so splitting on one space leaves toks[1]
            // empty. The counters then run from toks[2]: user, nice, system, idle in toks[5],
            // iowait, irq and softirq.
            String[] toks = load.split(" ");
            Long idle = Long.parseLong(toks[5]);
            // Total is the sum of those seven counters with idle included, e.g. counters 10 2 5 80
            // 1 0 2 give total 100 and idle 80.
            Long total = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4]) + Long.parseLong(toks[6])
                    + Long.parseLong(toks[5]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

            result = new long[]{total, idle};
        } catch (IOException ex) {
            return null;
        } catch(ArrayIndexOutOfBoundsException e){
        }
        return result;
    }



    /**
     * read one process cpu all time.
     * @return 0 indicate read failure.
     */
    public static long readProcessCpuTime(){
        long result = 0;

        BufferedReader br;
        try {
            br = new BufferedReader(
                    new InputStreamReader(
                            new FileInputStream("/proc/"+android.os.Process.myPid()+"/stat")), 1000);
            String load = br.readLine();
            br.close();
            String[] toks = load.split(" ");
            // Tokens 13 to 16 are the 14th to 17th fields of /proc/<pid>/stat: utime, stime,
            // cutime and cstime in clock ticks, covering this process and its waited-for children.
            result = Long.parseLong(toks[13]) + Long.parseLong(toks[14]) + Long.parseLong(toks[15]) + Long.parseLong(toks[16]);
        } catch (IOException ex) {
          return 0;
        } catch(ArrayIndexOutOfBoundsException e){
        }
        return result;
    }

    /**
     * Formatter turns the byte count into a localized size string with a unit, such as "64 GB".
     */
    public static String getExternalStorageTotalText(Context context){
        long total = getExternalStorageTotal(context);
        String size = Formatter.formatFileSize(context, total);
        return size;
    }
    /**
     * Size in bytes is the block count times the block size; the Context is not used.
     */
    public static long getExternalStorageTotal(Context context){
        long total = -1;
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        total = totalBlocks * blockSize;//字节
        return total;
    }
    public static String getExternalStorageAvailableText(Context context){
        long total = getExternalStorageAvailable(context);
        String size = Formatter.formatFileSize(context, total);
        return size;
    }
    /**
     * Counts only blocks available to apps, which can be fewer than the free blocks.
     */
    public static long getExternalStorageAvailable(Context context){
        long result = -1;
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        result = availableBlocks * blockSize;//字节
        return result;
    }

    public static String getDataStorageTotalText(Context context){
        long total = getDataStorageTotal(context);
        String size = Formatter.formatFileSize(context, total);
        return size;
    }
    /**
     * Same calculation as the external-storage methods, applied to the data partition.
     */
    public static long getDataStorageTotal(Context context){
        long total = -1;
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        total = totalBlocks * blockSize;//字节
        return total;
    }
    public static String getDataStorageAvailableText(Context context){
        long total = getDataStorageAvailable(context);
        String size = Formatter.formatFileSize(context, total);
        return size;
    }
    public static long getDataStorageAvailable(Context context){
        long result = -1;
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        result = availableBlocks * blockSize;//字节
        return result;
    }

    public static boolean isXiaomi(){
        return "xiaomi".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isSamsung(){
        return "samsung".equalsIgnoreCase(Build.BRAND);
    }

    public static String getManufacturerName(){
        return Build.MANUFACTURER;
    }

    public static String getBrandAndModel(){
        String tmp = Build.BRAND + " " + Build.MODEL;

        // Strings longer than 50 characters are cut to their first 49.
        if (!TextUtils.isEmpty(tmp) && tmp.length() > 50) {
            tmp = tmp.substring(0, 49);
        }

        return tmp;
    }

    public static long getTotalMemory() {
        long total = 0;
        String memInfoPath = "/proc/meminfo";
        String firstLine = "";
        try {
            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            firstLine = bufferedReader.readLine();
            // The first line of /proc/meminfo is MemTotal, and its second whitespace-separated
            // token is the size in kB, e.g. "MemTotal:  3891204 kB" gives 3891204. Returns 0 on an
            // I/O failure.
            total = Integer.valueOf(firstLine.split("\\s+")[1]).intValue() ;
            bufferedReader.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
        return total;
    }

    public static long getDataTotalBytes() {
        File dataDirectory = Environment.getDataDirectory();
        StatFs statfs = new StatFs(dataDirectory.getPath());
        long blockCount = statfs.getBlockCount();
        // getBlockSize returns an int but blockCount is a long, so the product is computed in
        // long.
        long bytesTotal = statfs.getBlockSize() * blockCount;
        return bytesTotal;
    }

    public static String getMaxCpuFreq() {
        String max_freq = "";
        ProcessBuilder cmd;
        try{
            // Starts a cat process on cpu0's cpuinfo_max_freq and reads its output in 24-byte
            // chunks. The final trim removes the newline and the zero bytes in the unused end of
            // the buffer, and "N/A" is returned when starting or reading fails.
            String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            while(in.read(re) != -1){
                max_freq = max_freq + new String(re);
            }
            in.close();
            process.getErrorStream().close();
            process.destroy();
        } catch(IOException ex){
            ex.printStackTrace();
            max_freq = "N/A";
        }
        return max_freq.trim();
    }

    public static String getHardwareId() {
        // Default id returned when any part is missing.
        String id = "00000000-0000-0000-0000-000000000000";
        if (isHardwareInfoValid()) {
            StringBuilder builder = new StringBuilder();
            // Parts are joined without separators and uppercased: brand and model, manufacturer,
            // frequency, data bytes and memory in kB run together.
            builder.append(getBrandAndModel())
                    .append(getManufacturerName())
                    .append(getMaxCpuFreq())
                    .append(getDataTotalBytes())
                    .append(getTotalMemory());
            if (!TextUtils.isEmpty(builder)) {
                id = builder.toString().toUpperCase();
            }
        }
        return id;
    }


    private static boolean isHardwareInfoValid() {
        // Each getter runs here and again in getHardwareId, so the cat process for the CPU
        // frequency starts twice per id. An "N/A" frequency passes this check because it is not
        // empty.
        return !(TextUtils.isEmpty(getBrandAndModel()) ||
                TextUtils.isEmpty(getManufacturerName()) ||
                TextUtils.isEmpty(getMaxCpuFreq()) ||
                getDataTotalBytes() <= 0 ||
                getTotalMemory() <= 0);
    }
}
