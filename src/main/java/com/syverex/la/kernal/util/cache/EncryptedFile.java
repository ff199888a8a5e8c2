/*
 * Encrypts and decrypts a file in place with AES, touching only its first SIZE_LIMIT bytes so
 * large files stay cheap to process. encryptFile overwrites the head with the same number of
 * ciphertext bytes. It then appends the extra ciphertext that padding produces to the end of the
 * file, followed by one byte holding that extra count. decryptFile reads that trailer, rebuilds
 * the full ciphertext, decrypts it and truncates the file back to its original length. restoreFile
 * copies a same-named ".tmp" file from the app cache directory over the target, and all methods
 * are static and share only the fixed key.
 */
package com.syverex.la.kernal.util.cache;

import android.content.Context;
import android.text.TextUtils;

import com.syverex.la.kernal.storage.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedFile {


	/**
	 * Its UTF-8 bytes are used directly as the AES key, so the string must encode to 16, 24 or 32
	 * bytes; otherwise cipher init throws InvalidKeyException and the helpers return null.
	 */
	private final static String KEY = "AES_KEY_16_BYTES";
	
	
	/**
	 * Only this many leading bytes are encrypted; anything beyond stays as plain bytes between the
	 * encrypted head and the appended trailer.
	 */
	private static final int SIZE_LIMIT = 1000000;

	// 加密
	private static byte[] encryptAes(byte[] data, String key) {
	    try {
	        // 指定key编码不然中文会乱码
	        byte[] keyBytes = key.getBytes("utf-8");
	        SecretKeySpec sks = new SecretKeySpec(keyBytes, "AES");
	        // PKCS5 padding always adds 1 to 16 bytes, so the ciphertext is longer than the input
	        // by that amount, e.g. 100 input bytes give 112.
	        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
	        cipher.init(Cipher.ENCRYPT_MODE, sks);

	        byte[] resultBytes = cipher.doFinal(data);
	        return resultBytes;

	    } catch (NoSuchAlgorithmException e) {
	        e.printStackTrace();
	    } catch (NoSuchPaddingException e) {
	        e.printStackTrace();
	    } catch (InvalidKeyException e) {
	        e.printStackTrace();
	    } catch (IllegalBlockSizeException e) {
	        e.printStackTrace();
	    } catch (BadPaddingException e) {
	        e.printStackTrace();
	    } catch (UnsupportedEncodingException e) {
	        e.printStackTrace();
	    }
	    // Every crypto or encoding failure is only printed, and callers see null.
	    return null;
	}

	// 解密
	private static byte[] decryptAes(byte[] data, String key) {
	    try {
	        byte[] keyBytes = key.getBytes("utf-8");
	        SecretKeySpec sks = new SecretKeySpec(keyBytes, "AES");
	        Cipher cipher = Cipher.getInstance("AES");
	        cipher.init(Cipher.DECRYPT_MODE, sks);
	        // Needs the complete ciphertext, including the padding bytes that encryptFile stores
	        // at the file end; a partial block throws inside doFinal and ends in null.
	        byte[] desBytes = cipher.doFinal(data);
	        return desBytes;

	    } catch (NoSuchAlgorithmException e) {
	        e.printStackTrace();
	    } catch (NoSuchPaddingException e) {
	        e.printStackTrace();
	    } catch (InvalidKeyException e) {
	        e.printStackTrace();
	    } catch (IllegalBlockSizeException e) {
	        e.printStackTrace();
	    } catch (BadPaddingException e) {
	        e.printStackTrace();
	    } catch (UnsupportedEncodingException e) {
	        e.printStackTrace();
	    }

	    return null;
	}
	
	/**
	 * Reads up to length bytes from the start of the file through a read-only memory map. Length
	 * is capped at the file size, so a larger request returns the whole file, e.g. length 1000000
	 * on a 300-byte file yields 300 bytes.
	 */
	private static byte[] readFileBytes(String file, long length) throws IOException {
	    byte[] result = null;
	    FileChannel fc = null;
	    try {
	        fc = new RandomAccessFile(file, "r").getChannel();
	        if (length > fc.size()) {
	            length = fc.size();
	        }
	        MappedByteBuffer byteBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, length).load();
	        result = new byte[(int) length];
	        if (byteBuffer.remaining() > 0) {
	            byteBuffer.get(result, 0, byteBuffer.remaining());
	        }
	        return result;
	    } catch (IOException e) {
	        e.printStackTrace();
	        // The error is printed and rethrown, so callers get an exception rather than null; the
	        // finally block still closes the channel.
	        throw e;
	    } finally {
	        try {
	            if(fc != null){
	                fc.close();
	            }
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
	}
	
	/**
	 * The temp file is looked up by the target's file name only, not its full path; when it is
	 * absent nothing happens.
	 */
	public static void restoreFile(Context context, String fileName) throws IOException {
		File fileTarget = new File(fileName);
		File temp = new File(context.getCacheDir(), fileTarget.getName()+".tmp");
		if(temp.exists()){
			byte[] bytes = readFileBytes(temp.getAbsolutePath(), temp.length());
			// The temp copy is removed as soon as its bytes are in memory, before the target is
			// written.
			StorageUtils.deleteRecursively(temp);
			RandomAccessFile tmpFile = new RandomAccessFile(fileName, "rw");
			tmpFile.write(bytes, 0, bytes.length);
			// setLength drops any old bytes beyond the restored content when the target was
			// longer.
			tmpFile.setLength(bytes.length);
			tmpFile.close();
		}
	}
	
	public static void decryptFile(Context context, String fileName) throws IOException,FileNotFoundException {
		// An empty name or a missing file is reported as FileNotFoundException, while a null
		// context makes the call return without changing anything.
		if(TextUtils.isEmpty(fileName)) {
			throw new FileNotFoundException();
		}
        File file = new File(fileName);
        if(!file.exists()){
            throw new FileNotFoundException();
        }
        if(context == null){
            return;
        }
        RandomAccessFile file1 = new RandomAccessFile(fileName, "rw");
        byte[] bytes;
        long dataLength;
        try {
            // The last byte is the padding count that encryptFile wrote; read() returns it as 0 to
            // 255.
            file1.seek(file1.length()-1);
            int left = file1.read(); //记录读取的长度
            // E.g. a 100-byte file after encryption is 100 + 12 + 1 = 113 bytes, so left = 12 and
            // dataLength = 113 - 1 - 12 = 100, the original size. When left is 0, the whole file
            // is taken as data.
            dataLength = left > 0 ? file1.length()-1-left : file1.length();
            byte[] leftBytes = new byte[0];
            if(left > 0){
                // The padding bytes sit just before the count byte, starting at offset dataLength.
                file1.seek(dataLength);
                leftBytes = new byte[left];
                file1.readFully(leftBytes);
            }
            // Only the head that encryptFile encrypted is read. E.g. a 1,500,000-byte original
            // gives a 1,000,000-byte head, and its 16 trailer bytes are appended to make 1,000,016
            // bytes of ciphertext.
            bytes = readFileBytes(fileName, Math.min(SIZE_LIMIT, dataLength));
            if(bytes == null){
                throw new IOException("read bytes failed");
            }
            bytes = concat(bytes, leftBytes);
        } finally {
            file1.close();
        }
        bytes = decryptAes(bytes, KEY);
        if(bytes != null ){
            RandomAccessFile tmpFile = new RandomAccessFile(fileName, "rw");
            tmpFile.write(bytes, 0, bytes.length);
            // Truncating to dataLength drops the trailer and count byte. The plaintext is as long
            // as the encrypted head, so any unencrypted bytes after it keep their place.
            tmpFile.setLength(dataLength);
            tmpFile.close();
        } else {
            throw new IOException("decrypt failed");
        }
	    
	}
	
	public static void encryptFile(String fileName) throws IOException {
		// Encrypts the first SIZE_LIMIT bytes in place, or the whole file if it is shorter.
		byte[] bytes = readFileBytes(fileName, SIZE_LIMIT);
		if(bytes == null){
			throw new IOException("mst read bytes failed");
		}
		byte[] encrypted = encryptAes(bytes, KEY);
		RandomAccessFile file1 = new RandomAccessFile(fileName, "rw");
        // Only bytes.length ciphertext bytes overwrite the head, so the rest of the file stays at
        // its original offsets.
        file1.write(encrypted, 0, bytes.length);

        // 超出原长度的密文追加到文件末尾, 最后一个字节记录其长度
        if(encrypted.length > bytes.length){
			// Seeking to the current length appends after any unencrypted tail beyond SIZE_LIMIT,
			// not right after the head.
			file1.seek(file1.length());
			file1.write(encrypted, bytes.length, encrypted.length - bytes.length);
			// With PKCS5 the extra is 1 to 16 bytes, so it fits in the single count byte, e.g. a
			// 100-byte head gives 112 bytes and left = 12; write(int) keeps only the low 8 bits.
			int left = encrypted.length - bytes.length;
			file1.write(left);
		}

        file1.close();
	}
	
	/**
	 * Returns a new array holding a followed by b; neither input is modified.
	 */
	private static byte[] concat(byte[] a, byte[] b) {
		byte[] c= Arrays.copyOf(a, a.length+b.length);
		System.arraycopy(b, 0, c, a.length, b.length);
		return c;
	}

}
