/*
 * Encrypts an XLSX export with a password. The streamed workbook is written through a POI
 * encryptor into a POIFS file system, and the password must be set on the encryptor before its
 * data stream is opened.
 */
package com.zoho.yali.core.export.xlsx;

import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.Encryptor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

public class XLSXUtil {

	/**
	 * Writes the workbook into the file system, encrypted with the password.
	 */
	public static void encryptData(POIFSFileSystem fileSystem, SXSSFWorkbook workbook, String password,
			EncryptionInfo encryptionInfo) throws IOException, GeneralSecurityException {
		// The encryptor comes from the given encryption info, so the mode that info was built with
		// decides the cipher.
		Encryptor encryptor = encryptionInfo.getEncryptor();
		// The password has to be confirmed before getDataStream is called, because that stream
		// encrypts with the key derived from it.
		encryptor.confirmPassword(password);
		// Closing the stream completes the encrypted package inside the file system; nothing is
		// written to any output here.
		try (OutputStream outputStream = encryptor.getDataStream(fileSystem)) {
			workbook.write(outputStream);
		}
	}
}
