/*
 * Static helpers for camera setup that pick a preview size from the supported list and check
 * whether a format or focus mode is supported.
 */
package com.miremex.pmlzgj.record.anchor;

import android.hardware.Camera.Size;

import java.util.Collections;
import java.util.List;

public class CamParaUtil {
	
	
	public static Size getCloselyPreSize(boolean isPortrait, int surfaceWidth,
			int surfaceHeight, List<Size> preSizeList) {
		
		int ReqTmpWidth;
		int ReqTmpHeight;
		// 当屏幕为垂直的时候需要把宽高值进行调换，保证宽大于高
		if(isPortrait){
			ReqTmpWidth = surfaceHeight;
			ReqTmpHeight = surfaceWidth;
		}else{
			ReqTmpWidth = surfaceWidth;
			ReqTmpHeight = surfaceHeight;
		}
		//先查找preview中是否存在与surfaceview相同宽高的尺寸
		for(Size size : preSizeList){
			if((size.width == ReqTmpWidth) && (size.height == ReqTmpHeight)){
				return size;
			}
		}

		// 得到与传入的宽高比最接近的size
		float reqRatio = ((float) ReqTmpWidth) / ReqTmpHeight;
		float curRatio, deltaRatio;
		float deltaRatioMin = Float.MAX_VALUE;
		Size retSize = null;
		// Ties keep the earlier size, and an empty list returns null. For example, a portrait
		// 1080x1920 surface gives 1920x1080 (ratio 1.778), so 1280x720 (1.778) beats 640x480
		// (1.333).
		for (Size size : preSizeList) {
			curRatio = ((float) size.width) / size.height;
		    deltaRatio = Math.abs(reqRatio - curRatio);
		    if (deltaRatio < deltaRatioMin) {
		        deltaRatioMin = deltaRatio;
		        retSize = size;
		    }
		}
		return retSize;
	}
	// 按宽度升序排序，返回第一个宽度大于th的尺寸，没有则返回最大的尺寸
	public static Size getSize(List<Size> list, int th, Size defaultSize) {
		if (list == null || list.isEmpty()) {
			return defaultSize;
		}
		// Sorts the caller's list in place, so its order changes for the caller too.
		Collections.sort(list, (lhs, rhs) -> {
			if (lhs.width > rhs.width) {
				return 1;
			} else if (lhs.width == rhs.width) {
				return 0;
			} else
				return -1;
		});
		int i = 0;
		for (Size s : list) {
			if (s.width <= th) {
				i++;
			} else {
				break;
			}
		}
		// When every width is at most th, i runs off the end and steps back to the widest size.
		// With widths 640, 1280, 1920 and th 1280, i becomes 2 and 1920 is returned; with th 2000,
		// i becomes 3, then 2.
		if (i == list.size()) {
			i--;
		}
		return list.get(i);
	}

	public static boolean isSupportedFormats(List<Integer> supportedFormats, int jpeg) {
		for(int i=0; i<supportedFormats.size(); i++){
			if(jpeg == supportedFormats.get(i)){
				return true;
			}
		}
		return false;
	}

	/**
	 * equals is called on autoFocus, so a null mode throws, while null list entries simply don't
	 * match.
	 */
	public static boolean isSupportedFocusMode(List<String> focusList, String autoFocus) {

        for(int i=0; i<focusList.size(); i++){
            if(autoFocus.equals(focusList.get(i))){
                return true;
            }
        }
		return false;
	}

	
}
