/*
 * Gzip implementation of PackUtil's compress and uncompress, working wholly on in-memory byte
 * arrays.
 */
package com.business.decoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * gzip codec chosen by PackUtil.uncompress when mtype / 100 is 1. Data that is not valid gzip
 * comes back unchanged.
 */
public class GzipHelper extends PackUtil {
	@Override
	byte[] uncompress(byte[] data) {
		try {
			GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// Reads in 4 KB chunks until end of stream, so output of any size is collected.
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			// On any IOException the input array itself is returned, so the result alone does not
			// show whether decoding failed.
			return data;
		}
	}

	@Override
	byte[] compress(byte[] data) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			GZIPOutputStream gz = new GZIPOutputStream(out);
			gz.write(data);
			// close finishes deflating and writes the gzip trailer; reading the bytes before it
			// would give a truncated stream.
			gz.close();
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return data;
		}
	}
}
