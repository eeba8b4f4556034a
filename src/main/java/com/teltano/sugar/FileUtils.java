/*
 * Helpers for copying byte and character streams in 4096-unit chunks, for decoding a byte stream
 * into a String with a named charset, and for copying an asset into the app's private files
 * directory. readStream chains copyStreamToWriter and copyChars into a StringBuilderWriter.
 * copyAssetToFile uses copyStream and closeQuietly, and copies each asset only once, reusing an
 * earlier copy.
 */
package com.teltano.sugar;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class FileUtils {

	/**
	 * Returns the number of chars copied, summed over each read; neither stream is closed here, so
	 * the caller owns both.
	 */
	public static long copyChars(Reader inChars , Writer outChars) throws IOException {
		long count = 0L;
		int readChars, DEFAULT_BUFFER_SIZE = 4096;
		char[] buf = new char[DEFAULT_BUFFER_SIZE];
		while (true) {
			readChars = inChars.read(buf);
			if (-1 == readChars) {
				break;
			}
			outChars.write(buf, 0, readChars);
			count += readChars;
		}
		return count;
	}

	public static File copyAssetToFile(Context context, String assetName) {
		AssetManager am = context.getAssets();
		// Slashes become underscores because getFileStreamPath rejects names with a path
		// separator, e.g. "img/a.png" is stored as "img_a.png".
		File fileInDataDir = context.getFileStreamPath(assetName.replace('/', '_'));
		// An existing copy is returned without checking that it still matches the asset.
		if (fileInDataDir.exists()) {
			return fileInDataDir;
		}

		InputStream is = null;
		FileOutputStream fos = null;
		try {
			is = am.open(assetName);
			fos = new FileOutputStream(fileInDataDir);
			copyStream(is, fos);
		} catch (IOException e) {
			e.printStackTrace();
			// Null when the asset cannot be opened or copied; a partial copy is removed.
			fileInDataDir.delete();
			return null;
		} finally {
			closeQuietly(is);
			closeQuietly(fos);
		}

		return fileInDataDir;
	}

	public static String readStream(InputStream is, String encoding) throws IOException {
		StringBuilderWriter sw = new StringBuilderWriter();
		copyStreamToWriter(is, sw, encoding);
		return sw.toString();
	}

	public static void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException ioe) {
			// ignore
		}
	}

	public static void copyStream(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[4096];
		int readed;
		// The loop runs only while read returns a positive count; the caller closes both streams.
		while ((readed = in.read(buf)) > 0) {
			out.write(buf, 0, readed);
		}
	}

	/**
	 * The encoding name must be a supported charset or the reader constructor throws.
	 */
	public static void copyStreamToWriter(InputStream in, Writer out, String encoding) throws IOException {
		InputStreamReader inReader = new InputStreamReader(in, encoding);
		copyChars(inReader, out);
	}
	
}
