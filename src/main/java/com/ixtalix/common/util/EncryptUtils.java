/*
 * Provides one-way hashes (SHA-1 and MD5) and DES encryption, all written as lowercase hex. Each
 * DES call builds a fresh DESPlus from the key string. DESPlus derives an 8-byte key and
 * initializes one encrypt cipher and one decrypt cipher: encryption turns text bytes into hex
 * ciphertext, and decryption turns hex back into bytes and decodes them as UTF-8. In SHAEncrypt,
 * md5Encrypt32 and the DES helpers, caught failures are printed and returned as an empty string.
 */
package com.ixtalix.common.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("all")
public class EncryptUtils {

	private EncryptUtils(){
		throw new UnsupportedOperationException("The class "+this.getClass().getSimpleName() +" can not be instantiated!");
	}
	
	public static String SHAEncrypt(String value){
		String sha1 ="";
		try{
			MessageDigest digest =  MessageDigest.getInstance("SHA-1");
			// getBytes uses the platform default charset, so the digest and its 40-character hex
			// form depend on it.
			digest.update(value.getBytes());
			sha1 = toHexString(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return sha1;
	}
	
	/**
	 * des数据解密
	 * <li> des加密需要密钥
	 * <li> 加密数据与密钥需要统一
	 * @param keyStr 密钥
	 * @param encrptValue 需要解密的值
	 * @return 解密的值
	 */
	public static String desDecrypt(String keyStr,String encrptValue){
			String val="";//值
			try {
				DESPlus des = new DESPlus(keyStr);
				//解密
				val = des.decrypt(encrptValue);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return val;
	}
	/**
	 * des加密
	 * @param keyStr 密钥
	 * @param encrptValue 需要加密的值
	 * @return 加密后的结果
	 */
	public static String desEncrypt(String keyStr,String encrptValue){
		String val="";//值
		try {
			DESPlus des = new DESPlus(keyStr);
			//加密
			val = des.encrypt(encrptValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return val;
		
	}
	/**
	 * md5加密 32位小写
	 */
	public static String md5Encrypt32(String str) {
	    StringBuilder builder = new StringBuilder();
	    try {
	      MessageDigest digest = MessageDigest.getInstance("MD5");
	      byte[] digestBytes = digest.digest(str.getBytes());

	      for (byte digestByte : digestBytes) {
	        // Masking with 0xff maps the signed byte to 0–255. For example, -1 becomes ff and 10
	        // becomes a, which the next step pads to 0a.
	        String string = Integer.toHexString(digestByte & 0xff);
	        if (string.length() < 2) {
	          builder.append("0");
	        }
	        builder.append(string);
	      }
	    } catch (NoSuchAlgorithmException e) {
	      e.printStackTrace();
	      return "";
	    }
	    return builder.toString();
	}

	/**
	 * md5加密 16位小写
	 */
	public static String md5Encrypt16(String str) {
	   StringBuffer hexString = null;
	   try {
	    MessageDigest digest = MessageDigest.getInstance("MD5");
	    digest.update(str.getBytes());
	    byte messageDigest[] = digest.digest();
	    hexString = new StringBuffer("");
	    int len = 0;
	    // This loop builds the full 32-character hex digest; the return keeps characters 8 through
	    // 23, which are the hex of digest bytes 4 to 11.
	    for (int i = 0; i < messageDigest.length; i++) {
	     len = messageDigest[i];
	     // Adding 256 turns a negative byte into its unsigned value; for example, -16 becomes 240,
	     // written as f0.
	     if (len < 0)
	      len += 256;
	     if (len < 16)
	      hexString.append("0");
	     hexString.append(Integer.toHexString(len));
	    }
	   } catch (NoSuchAlgorithmException e) {
	    e.printStackTrace();
	   }
	   // 0-7 8-23 24-31
	   return hexString.toString().substring(8,24);
	}

	/**
	 * 字节数组转化为小写16进制字符串, 传入null时返回null
	 */
	public static String toHexString(byte[] b) {
	    if (b == null) {
	        return null;
	    }
	    StringBuilder sb = new StringBuilder(b.length * 2);
	    for (int i = 0; i < b.length; i++) {
	        // Radix 16 on the masked byte gives one or two lowercase digits, and a single digit is
	        // padded so every byte takes exactly two characters.
	        String hex = Integer.toString(b[i] & 0xff, 16);
	        if (hex.length() == 1) {
	            hex = "0" + hex;
	        }
	        sb.append(hex);
	    }
	    return sb.toString();
	}

	/**
	 * 功能说明:Java实现DES (内部类)
	 *<li> DES为对称加密，加密与解密均为同一key
	 */
	private static class DESPlus {

		private Cipher encryptCipher = null;

		private Cipher decryptCipher = null;

		/**
		 * 密钥
		 * <li> 加密端密钥与解密端密钥必须相同否则无法解密
		 * @param strKey 密钥
		 * @throws NoSuchPaddingException
		 * @throws NoSuchAlgorithmException
		 * @throws InvalidKeyException
		 */
		public DESPlus(String strKey) throws InvalidKeyException, 
				NoSuchAlgorithmException, NoSuchPaddingException {
			Key key = getKey(strKey.getBytes());//获取密钥
			// The bare "DES" transformation leaves mode and padding to the provider's default, and
			// the decrypting side must use the same.
			encryptCipher = Cipher.getInstance("DES");
			// Both ciphers use the same key, so one instance can encrypt and decrypt, and doFinal
			// resets each cipher for reuse.
			encryptCipher.init(Cipher.ENCRYPT_MODE, key);
			decryptCipher = Cipher.getInstance("DES");
			decryptCipher.init(Cipher.DECRYPT_MODE, key);
		}

		public byte[] encrypt(byte[] arrB) throws BadPaddingException,
				IllegalBlockSizeException {
			return encryptCipher.doFinal(arrB);
		}

		public String encrypt(String strIn) throws BadPaddingException,
				IllegalBlockSizeException {
			return this.byteArr2HexStr(this.encrypt(strIn.getBytes()));
		}

		public byte[] decrypt(byte[] arrB) throws BadPaddingException,
				IllegalBlockSizeException {
			return decryptCipher.doFinal(arrB);
		}

		/**
		 *解密
		 */
		public String decrypt(String strIn)
				throws UnsupportedEncodingException, BadPaddingException,
				IllegalBlockSizeException {
			return new String(this.decrypt(this.hexStr2ByteArr(strIn)), "UTF-8");
		}

		private Key getKey(byte[] arrBTmp) {
			// 创建一个空的8位字节数组（默认值为0）
			byte[] arrB = new byte[8];
			// 将原始字节数组转换为8位
			for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
				arrB[i] = arrBTmp[i];
			}
			Key key = new SecretKeySpec(arrB, "DES");
			return key;
		}

		/**
		 * 字节数组转化为小写16进制字符串
		 */
		public String byteArr2HexStr(byte[] b) {
			int iLen = b.length;
			// 每个byte用两个字符才能表示，所以字符串的长度是数组长度的两倍
			StringBuffer sb = new StringBuffer(iLen * 2);
			for (int i = 0; i < b.length; i++) {
				int intTmp = b[i];
				// 把负数转换为正数
				while (intTmp < 0) {
					intTmp = intTmp + 256;
				}
				// 小于0F的数需要在前面补0
				if (intTmp < 16) {
					sb.append("0");
				}
				sb.append(Integer.toString(intTmp, 16));
			}
			return sb.toString();
		}

		/**
		 * 16进制字符串转化为字节数组
		 */
		public byte[] hexStr2ByteArr(String hexStr) {
			// Expects an even number of hex characters read in pairs; for example, "f0" parses to
			// 240 and the cast stores -16. An odd length makes the last pair read past the array
			// and throw, and a non-hex pair throws NumberFormatException; desDecrypt catches both
			// and returns an empty string.
			byte[] bytes = hexStr.getBytes();
			int iLen = bytes.length;
			byte[] result = new byte[iLen / 2];
			for (int i = 0; i < iLen; i = i + 2) {
				String strTmp = new String(bytes, i, 2);
				result[i / 2] = (byte) Integer.parseInt(strTmp, 16);
			}
			return result;
		}
	}

}
