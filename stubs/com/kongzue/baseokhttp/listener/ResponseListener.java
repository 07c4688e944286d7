// Stand-in for BaseOkHttp 3.x ResponseListener: response body, or null and the error.
package com.kongzue.baseokhttp.listener;

public interface ResponseListener {
	void onResponse(String response, Exception error);
}
