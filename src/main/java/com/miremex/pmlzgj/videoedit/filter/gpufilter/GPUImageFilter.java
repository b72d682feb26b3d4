package com.miremex.pmlzgj.videoedit.filter.gpufilter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.lansosdk.videoedit.filter.MagicFilterType;

import java.nio.FloatBuffer;

/**
 * 画解码出来的视频帧（外部 OES 纹理）的滤镜：每种 MagicFilterType 一段片元着色器，NONE 原样输出；
 * 可叠加简单的磨皮（周围像素加权平均）。着色器在 GL 线程第一次 draw 时编译。
 */
public class GPUImageFilter {
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uSTMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "varying vec2 vPosition;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
            "    vPosition = aTextureCoord.xy;\n" +
            "}\n";

    private static final String FRAGMENT_HEAD =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "varying vec2 vPosition;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "uniform vec2 uTexelSize;\n" +
            "uniform float uBeauty;\n" +
            "vec3 beauty(vec3 c) {\n" +
            "    vec3 sum = vec3(0.0);\n" +
            "    float weight = 0.0;\n" +
            "    for (int x = -2; x <= 2; x++) {\n" +
            "        for (int y = -2; y <= 2; y++) {\n" +
            "            vec3 s = texture2D(sTexture, vTextureCoord + vec2(float(x), float(y)) * uTexelSize * 1.5).rgb;\n" +
            // 颜色相近的像素权重大，保留边缘
            "            float w = 1.0 - clamp(distance(s, c) * 3.0, 0.0, 1.0);\n" +
            "            sum += s * w;\n" +
            "            weight += w;\n" +
            "        }\n" +
            "    }\n" +
            "    return mix(c, sum / weight, 0.6);\n" +
            "}\n";

    private static final String FRAGMENT_MAIN_START =
            "void main() {\n" +
            "    vec4 color = texture2D(sTexture, vTextureCoord);\n" +
            "    vec3 c = color.rgb;\n" +
            "    if (uBeauty > 0.5) {\n" +
            "        c = beauty(c);\n" +
            "    }\n";

    private static final String FRAGMENT_MAIN_END =
            "    gl_FragColor = vec4(clamp(c, 0.0, 1.0), color.a);\n" +
            "}\n";

    private final MagicFilterType mType;
    private int mProgram;
    private int maPositionHandle;
    private int maTextureHandle;
    private int muMVPMatrixHandle;
    private int muSTMatrixHandle;
    private int muTexelSizeHandle;
    private int muBeautyHandle;

    /**
     * 原图，不加滤镜。
     */
    public GPUImageFilter() {
        this(MagicFilterType.NONE);
    }

    public GPUImageFilter(MagicFilterType type) {
        mType = type == null ? MagicFilterType.NONE : type;
    }

    /**
     * 每种滤镜对颜色 c 的处理。
     */
    private static String colorTransform(MagicFilterType type) {
        switch (type) {
            case WARM:
                return "    c = vec3(c.r * 1.08 + 0.03, c.g * 1.02 + 0.01, c.b * 0.86);\n";
            case COOL:
                return "    c = vec3(c.r * 0.88, c.g * 1.0 + 0.01, c.b * 1.08 + 0.04);\n";
            case HUDSON:
                return "    c = (c - 0.5) * 1.2 + 0.5;\n" +
                        "    c = c * vec3(0.9, 1.0, 1.12) + vec3(0.0, 0.01, 0.04);\n" +
                        "    float d = distance(vPosition, vec2(0.5));\n" +
                        "    c *= 1.0 - smoothstep(0.35, 0.85, d) * 0.45;\n";
            case N1977:
                return "    c = c * 0.82 + vec3(0.14, 0.06, 0.08);\n" +
                        "    c.r = c.r * 1.05;\n";
            case NONE:
            default:
                return "";
        }
    }

    /**
     * 编译着色器，须在 GL 线程调用。
     */
    public void init() {
        if (mProgram != 0) {
            return;
        }
        String fragment = FRAGMENT_HEAD + FRAGMENT_MAIN_START + colorTransform(mType) + FRAGMENT_MAIN_END;
        mProgram = GlUtil.createProgram(VERTEX_SHADER, fragment);
        maPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
        maTextureHandle = GLES20.glGetAttribLocation(mProgram, "aTextureCoord");
        muMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
        muSTMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uSTMatrix");
        muTexelSizeHandle = GLES20.glGetUniformLocation(mProgram, "uTexelSize");
        muBeautyHandle = GLES20.glGetUniformLocation(mProgram, "uBeauty");
    }

    /**
     * 用本滤镜画一帧。
     *
     * @param textureId  外部 OES 纹理
     * @param mvpMatrix  顶点变换
     * @param stMatrix   SurfaceTexture 的纹理变换
     * @param vertices   顶点：每个点 x,y,u,v 四个 float
     * @param texelW     一个像素在纹理坐标中的宽
     * @param texelH     一个像素在纹理坐标中的高
     * @param beauty     是否磨皮
     */
    public void draw(int textureId, float[] mvpMatrix, float[] stMatrix, FloatBuffer vertices,
                     float texelW, float texelH, boolean beauty) {
        init();
        GLES20.glUseProgram(mProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);

        vertices.position(0);
        GLES20.glVertexAttribPointer(maPositionHandle, 2, GLES20.GL_FLOAT, false, 16, vertices);
        GLES20.glEnableVertexAttribArray(maPositionHandle);
        vertices.position(2);
        GLES20.glVertexAttribPointer(maTextureHandle, 2, GLES20.GL_FLOAT, false, 16, vertices);
        GLES20.glEnableVertexAttribArray(maTextureHandle);

        GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(muSTMatrixHandle, 1, false, stMatrix, 0);
        GLES20.glUniform2f(muTexelSizeHandle, texelW, texelH);
        GLES20.glUniform1f(muBeautyHandle, beauty ? 1f : 0f);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(maPositionHandle);
        GLES20.glDisableVertexAttribArray(maTextureHandle);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    /**
     * 删除着色器程序，须在 GL 线程调用。
     */
    public void destroy() {
        if (mProgram != 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
    }
}
