/* Stand-in for the rental backend: the QR images of shops and car codes (QR code version 3, level L, byte mode, mask 0) as PNG bytes. */
package com.evvatec.rentcar.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class AccountsQr {
    private static final int N = 29;

    private AccountsQr() {
    }

    static byte[] png(String text) {
        byte[] d = text.getBytes(StandardCharsets.UTF_8);
        if (d.length > 53) {
            throw StandInServer.fail("二维码内容过长");
        }
        byte[] data = new byte[70];
        int[] p = {0};
        bits(data, p, 4, 4);
        bits(data, p, d.length, 8);
        for (byte b : d) {
            bits(data, p, b & 0xFF, 8);
        }
        for (int i = (p[0] + 4 + 7) / 8, pad = 0xEC; i < 55; i++, pad ^= 0xEC ^ 0x11) {
            data[i] = (byte) pad;
        }
        byte[] gen = new byte[15];
        gen[14] = 1;
        for (int i = 0, root = 1; i < 15; i++, root = mul(root, 2)) {
            for (int j = 0; j < 15; j++) {
                gen[j] = (byte) (mul(gen[j] & 0xFF, root) ^ (j + 1 < 15 ? gen[j + 1] : 0));
            }
        }
        for (int i = 0; i < 55; i++) {
            int f = (data[i] ^ data[55]) & 0xFF;
            System.arraycopy(data, 56, data, 55, 14);
            data[69] = 0;
            for (int j = 0; j < 15; j++) {
                data[55 + j] ^= mul(gen[j] & 0xFF, f);
            }
        }
        boolean[][] m = new boolean[N][N];
        boolean[][] fn = new boolean[N][N];
        for (int i = 0; i < N; i++) {
            set(m, fn, 6, i, i % 2 == 0);
            set(m, fn, i, 6, i % 2 == 0);
        }
        for (int[] c : new int[][]{{3, 3}, {N - 4, 3}, {3, N - 4}, {22, 22}}) {
            int r = c[0] == 22 ? 2 : 4;
            for (int dy = -r; dy <= r; dy++) {
                for (int dx = -r; dx <= r; dx++) {
                    int x = c[0] + dx, y = c[1] + dy, dist = Math.max(Math.abs(dx), Math.abs(dy));
                    if (x >= 0 && x < N && y >= 0 && y < N) {
                        set(m, fn, x, y, r == 2 ? dist != 1 : dist != 2 && dist != 4);
                    }
                }
            }
        }
        int rem = 1 << 3;
        for (int i = 0; i < 10; i++) {
            rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        }
        int f = (1 << 13 | rem) ^ 0x5412;
        for (int i = 0; i < 15; i++) {
            boolean b = (f >>> i & 1) != 0;
            set(m, fn, i < 6 ? 8 : i < 8 ? 8 : i == 8 ? 7 : 14 - i, i < 6 ? i : i < 8 ? i + 1 : 8, b);
            set(m, fn, i < 8 ? N - 1 - i : 8, i < 8 ? 8 : N - 15 + i, b);
        }
        set(m, fn, 8, N - 8, true);
        int i = 0;
        for (int right = N - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            for (int vert = 0; vert < N; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j, y = ((right + 1) & 2) == 0 ? N - 1 - vert : vert;
                    if (!fn[y][x]) {
                        m[y][x] = (i < 560 && (data[i >>> 3] >>> (7 - (i & 7)) & 1) != 0) ^ (x + y) % 2 == 0;
                        i++;
                    }
                }
            }
        }
        int sc = 8, w = (N + 8) * sc;
        BufferedImage img = new BufferedImage(w, w, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int mx = x / sc - 4, my = y / sc - 4;
                img.setRGB(x, y, mx >= 0 && my >= 0 && mx < N && my < N && m[my][mx] ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void bits(byte[] a, int[] p, int v, int n) {
        for (int i = n - 1; i >= 0; i--, p[0]++) {
            if ((v >>> i & 1) != 0) {
                a[p[0] >>> 3] |= 0x80 >>> (p[0] & 7);
            }
        }
    }

    private static int mul(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    private static void set(boolean[][] m, boolean[][] fn, int x, int y, boolean dark) {
        m[y][x] = dark;
        fn[y][x] = true;
    }
}
