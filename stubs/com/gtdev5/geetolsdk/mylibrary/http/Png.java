/*
 * Part of the stand-in for the maker's backend behind the geetol SDK (com.gtdev5.geetolsdk; the
 * server can't be had here): writes the small PNG images the backend serves (sticker, watermark,
 * label and ad pictures), a rounded shape of one colour, in plain Java.
 */
package com.gtdev5.geetolsdk.mylibrary.http;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {
    private Png() {
    }

    /**
     * An RGBA PNG of w x h: the colour (0xRRGGBB) inside a rounded rectangle, transparent corners.
     */
    static byte[] solid(int w, int h, int rgb) {
        int radius = Math.min(w, h) / 6;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < w; x++) {
                boolean inside = insideRounded(x, y, w, h, radius);
                raw.write((rgb >> 16) & 0xff);
                raw.write((rgb >> 8) & 0xff);
                raw.write(rgb & 0xff);
                raw.write(inside ? 0xff : 0);
            }
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream headerData = new DataOutputStream(header);
            headerData.writeInt(w);
            headerData.writeInt(h);
            headerData.writeByte(8);  // bit depth
            headerData.writeByte(6);  // colour type RGBA
            headerData.writeByte(0);
            headerData.writeByte(0);
            headerData.writeByte(0);
            chunk(png, "IHDR", header.toByteArray());
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
                raw.writeTo(deflater);
            }
            chunk(png, "IDAT", compressed.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean insideRounded(int x, int y, int w, int h, int r) {
        int cx = x < r ? r : (x >= w - r ? w - r - 1 : x);
        int cy = y < r ? r : (y >= h - r ? h - r - 1 : y);
        int dx = x - cx;
        int dy = y - cy;
        return dx * dx + dy * dy <= r * r;
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
