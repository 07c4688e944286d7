// Stand-in for BaseOkHttp 3.x UploadProgressListener.
package com.kongzue.baseokhttp.listener;

public interface UploadProgressListener {
	void onUpload(float percentage, long current, long total, boolean done);
}
