/*
 * Checks a mobile number: the whole string must be 11 digits, starting with 1 and then a digit
 * from 3 to 9; null or empty input returns false.
 */
package com.ixtalix.common.util;

import android.text.TextUtils;

@SuppressWarnings("all")
public class CommonUtils {
	/**
	 * 验证手机号码
	 * @param mobile 手机号码
	 * @return 是否为合法手机号码
	 */
	public static boolean isMobile(String mobile){
		if(TextUtils.isEmpty(mobile)){
			return false;
		}else{
			if(mobile.matches("[1][3-9]\\d{9}")){	
				return true;
			}else{	
				return false;
			}
		}
	}
}
