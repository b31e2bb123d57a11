/*
 * Converts between date strings, millisecond timestamps and second timestamps with
 * SimpleDateFormat in the default time zone. Each method builds its own formatter, so no formatter
 * is shared between calls, and the private constructor throws, so the class is used only through
 * static methods. Parse failures are printed and become a timestamp of 0 or a false result instead
 * of an exception; getCommonDate, getCommonDateByYMD and getWeek get that behaviour through
 * getTimestamp.
 */
package com.ixtalix.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@SuppressWarnings("all")
public class DateUtils {
	//定义常量
	public static final String DATE_FORMAT = "yyyy-MM-dd";
	public static final String CUSTOM_FORMAT = "MM月dd日 HH:mm";
	public static final String CUSTOM_FORMAT_YMD = "yyyy年MM月dd日";
	public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	
	private DateUtils(){
		throw new UnsupportedOperationException("The class "+this.getClass().getSimpleName() +" can not be instantiated!");
	}
	
	/**
	 * 获取一般时间格式
	 * 	@param dateStr 时间字符串 去掉末尾4位后格式为:yyyy-MM-dd HH:mm:ss
	 */
	public static String getCommonDate(String dateStr){
		// The string needs at least 4 characters, or substring throws, and what remains must parse
		// as TIME_FORMAT. A 23-character input keeps its first 19 characters, is parsed to
		// milliseconds and is written back as month, day, hour and minute. If the rest cannot be
		// parsed, the timestamp is 0 and the epoch is printed in local time.
		return dateStr!=null&&!dateStr.equals("")?getDate(DateUtils.getTimestamp(dateStr.substring(0, dateStr.length() - 4), TIME_FORMAT),CUSTOM_FORMAT):"";
	}
	
	/**
	 * 获取一般时间格式
	 * 	@param dateStr 时间字符串 去掉末尾4位后格式为:yyyy-MM-dd HH:mm:ss
	 */
	public static String getCommonDateByYMD(String dateStr){
		// Same path, but CUSTOM_FORMAT_YMD keeps only year, month and day.
		return dateStr!=null&&!dateStr.equals("")?getDate(DateUtils.getTimestamp(dateStr.substring(0, dateStr.length() - 4), TIME_FORMAT),CUSTOM_FORMAT_YMD):"";
	}
    /**
     * 判断是否是今天
     *
     * @param day 传入的日期 格式为 "yyyy-MM-dd"
     * @return true今天 false不是
     */
    public static boolean isToday(String day){
        // This is an exact string match against today in yyyy-MM-dd, so an unpadded month or day,
        // or a trailing time, never matches; a null day throws.
        return day.equals(getCurrentDate(0));
    }
    /**
     * 判断给定字符串时间是否为昨日
     * @param sDate 时间字符串
     * @param dateFormat 格式, 为空时使用 yyyy-MM-dd
     * @return boolean
     */
    public static boolean isYesterday(String sDate,String dateFormat) {
        dateFormat=dateFormat==null||dateFormat.equals("")?DATE_FORMAT:dateFormat;
        /**
         * dayDiff: 给定时间与当前时间相差的天数
         */
        SimpleDateFormat sDateFormat=new SimpleDateFormat(dateFormat);
        int dayDiff=0;
        try {
            //获取当前日期
            Date date=new Date();
            /**
             * 时间转换
             */
            dayDiff = new Long ((sDateFormat.parse(sDate).getTime()  - date.getTime()) / (60 * 60 * 24 * 1000) ).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure leaves dayDiff at 0, so the result is false.
        return dayDiff==-1?true:false;
    }
	/**
	 * 获取当前日期
	 * @param formatStyle <li> 0 代表 yyyy-MM-dd
	 * 					  <li> 1 代表 yyyy/MM/dd
	 * 					  <li> 2 代表 yyyy.MM.dd
	 * 					  <li> 3 代表 yyyy-MM-dd HH:mm
	 * 					  <li> 4 代表 yyyy-MM-dd HH:mm:ss
	 * 					  <li> 5 代表 HHmmss
	 * @return - 默认 yyyy-MM-dd
	 */
	public static String getCurrentDate(int formatStyle){
			String resDate="";
			//获取当前时间
			Date date =new Date();
			switch(formatStyle){
			case 0:
				resDate= new SimpleDateFormat("yyyy-MM-dd").format(date);
				break;
			case 1:
				resDate= new SimpleDateFormat("yyyy/MM/dd").format(date);
				break;
			case 2:
				resDate= new SimpleDateFormat("yyyy.MM.dd").format(date);
				break;
			case 3:
				resDate= new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
				break;
			case 4:
				resDate= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
				break;
			case 5:
				resDate= new SimpleDateFormat("HHmmss").format(date);
				break;
			default:
				resDate= new SimpleDateFormat("yyyy-MM-dd").format(date);
				break;
			}
			return resDate;
	}
	/**
	 * 时间戳转换时间格式
	 * @param timestamp 时间戳(毫秒)
	 * @param dateFormat 格式
	 * @return 格式化后的时间
	 */
	public static String getDate(long timestamp,String dateFormat){
		  dateFormat=dateFormat==null||dateFormat.equals("")?DATE_FORMAT:dateFormat;//默认格式
	      Date date = new Date(timestamp);  
	      return new SimpleDateFormat(dateFormat).format(date);
	}
	
	/**
	 * 秒数转日期, 为0时返回空字符串
	 */
	public static String formatDate(long formatTime,String format){
		if(formatTime==0){
			return "";
		}else{
			SimpleDateFormat sdf=new SimpleDateFormat(format);
			// Seconds are scaled by 1000 to the milliseconds Date expects.
			Date d = new Date(formatTime*1000) ; 
			return sdf.format(d);
			
		}
	}
	/**
	 * 获取两个日期之间的天数
	 * @param pastDate 被比较时间戳
	 * @param nowDate 当前时间戳 如：System.currentTimeMillis() 
	 * @return 相差天数(非负)
	 */
	public static int getOffsetDay(long pastDate,long nowDate){
		//获取被比较日期
		Calendar pastCal = Calendar.getInstance();
		pastCal.setTimeInMillis(pastDate);
		
		//获取当前日期
		Calendar nowCal = Calendar.getInstance();
		nowCal.setTimeInMillis(nowDate);
		
		int pastY = pastCal.get(Calendar.YEAR);
		int nowY = nowCal.get(Calendar.YEAR);
		int pastDay = pastCal.get(Calendar.DAY_OF_YEAR);
		int nowDay = nowCal.get(Calendar.DAY_OF_YEAR);
		
		int offset = 0;
		
		// The day counts of the years in between are added to the later date's day of year.
		// Example: the past date on day 360 of a 365-day year and now on day 5 of the next year
		// gives (360 - 5) - 365 = -10, which the return turns into 10.
		if(pastY-nowY>0){//比较时间跨年了
			offset = (pastDay-nowDay)+getDaysOfYears(nowY,pastY);	
		}else if(pastY-nowY<0){//被比较时间跨年了
			offset = ((pastDay-nowDay)-getDaysOfYears(pastY,nowY));
		}else{//在同一年
			offset = pastDay-nowDay;
		}
		// Dropping the sign makes the result independent of argument order.
		return offset<0?Math.abs(offset):offset;
	}

	/**
	 * 从fromY年到toY年之前（不含toY）的总天数，如2019到2021为365+366
	 */
	private static int getDaysOfYears(int fromY,int toY){
		int days = 0;
		for(int y=fromY;y<toY;y++){
			days += new GregorianCalendar().isLeapYear(y)?366:365;
		}
		return days;
	}
	
	/**
	 * 时间日期转时间戳
	 * @param time 时间字符串
	 * @param dateFormat 格式, 为空时使用 yyyy-MM-dd
	 */
	public static long getTimestamp(String time,String dateFormat) {
		dateFormat = dateFormat==null||dateFormat.equals("")?DATE_FORMAT:dateFormat;
		// Locale.CHINA fixes the parser's locale; the time zone is still the device default.
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.CHINA);
		Date date = null;
		// A parse failure returns 0, the epoch.
		long times = 0L;
		try {
			date = sdf.parse(time);
			times = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return times;
	}
	
	/**
	 * 获取对应的星期 
	 * @param - 时间戳
	 * @return - String类型
	 */
	public static String getWeek(long timestamp,String date){
		//日期字符串不为空时使用其转换后的时间戳, 否则使用传入的时间戳
		long time= date!=null&&!date.equals("")?getTimestamp(date,null):timestamp;
		 //获取默认时区的日历
        Calendar cal = Calendar.getInstance();
        //根据时间戳获取时间
        Date nowDate=new Date(time);
        // A non-empty date string is parsed with DATE_FORMAT, because the format passed is null;
        // if it fails, the time is 0 and the weekday of the epoch in local time is returned.
        cal.setTime(nowDate);
        //获取星期几
        int w = cal.get(Calendar.DAY_OF_WEEK);
        String currentDay="";
        //判断对应的星期
        switch(w){
       	 // Calendar numbers days from 1 for Sunday to 7 for Saturday; each is mapped here to a
       	 // Chinese short weekday name.
       	 case 1:
       		currentDay="周日";
       		 break;
       	case 2:
       		currentDay="周一";
       		 break;
       	case 3:
       		currentDay="周二";
       		 break;
       	case 4:
       		currentDay="周三";
       		 break;
       	case 5:
       		currentDay="周四";
       		 break;
       	case 6:
       		currentDay="周五";
       		 break;
       	case 7:
       		currentDay="周六";
       		 break;
       	default:
       		currentDay="未知";
       	 break;
        }
        return currentDay;
	}
}
