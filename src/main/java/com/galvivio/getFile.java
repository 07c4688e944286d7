/*
 * Turns a Uri, such as one returned by a file picker, into a path string, and returns null when it
 * cannot. Document Uris from the three known providers are resolved by parsing their document id.
 * Other content Uris are queried for the _data column through getDataColumn, and file Uris return
 * their path directly. The three is*Document helpers compare only the Uri authority and decide
 * which branch runs.
 */
package com.galvivio;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class getFile{
	/**
     * 根据URI获得文件的绝对路径
     * @param uri 选择文件返回的URI
     * @return 返回文件的绝对路径(而不是uri)
     */
    public static String getPath(Context context, Uri uri){
		// This branch runs only on API 19 and above, and only for document Uris. Every other Uri
		// falls through to the scheme checks further down.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)){
            if(isExternalStorageDocument(uri)){
                String docId = DocumentsContract.getDocumentId(uri);
                // The document id has the form volume:relative path. For example,
                // primary:Download/a.txt gives type primary and split[1] Download/a.txt.
                String[] split = docId.split(":");
                String type = split[0];
                // Only the primary volume is resolved, as the external storage root plus "/" plus
                // the relative part. An id such as "primary" with no text after the colon leaves
                // split with one element, so split[1] throws ArrayIndexOutOfBoundsException.
                if("primary".equalsIgnoreCase(type))
                   return Environment.getExternalStorageDirectory() + "/" + split[1];
            } 
			else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // A raw: id already holds a path, so the four prefix characters are dropped. For
                // example, raw:/storage/x.pdf gives /storage/x.pdf.
                if(id.startsWith("raw:"))
                    return id.substring(4);
                // After the msf: prefix comes a row id, which is matched by _id in the external
                // files collection.
                if(id.startsWith("msf:"))
                    return getDataColumn(context, MediaStore.Files.getContentUri("external"), "_id=?", new String[]{id.substring(4)});
                // Any other id must parse as a long. A non-numeric id makes Long.valueOf throw
                // NumberFormatException out of getPath.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            }
            else if(isMediaDocument(uri)){
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                Uri contentUri = null;  
                // The type picks the media collection, and unknown types return null without
                // running a query. For example, image:42 queries the images collection with _id
                // 42.
                if("image".equals(type))
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                else if("video".equals(type))
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                else if("audio".equals(type))
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                else
                    return null;
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{split[1]};
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
			// Reached for an external storage document on a non-primary volume, and for document
			// Uris from any other authority.
			return null; 
        }
        else if("content".equalsIgnoreCase(uri.getScheme()))
            return getDataColumn(context, uri, null, null);
        else if("file".equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();
        return null;
    }
	/**
	 * Returns the _data value of the first matching row. It returns null when the query gives no
	 * cursor or no rows. getColumnIndexOrThrow throws IllegalArgumentException if the provider
	 * lacks the column. The finally block closes the cursor on every path, including the early
	 * returns.
	 */
	public static String getDataColumn(Context context, Uri uri, String selection,String[] selectionArgs){
        Cursor cursor = null;  
        final String column = "_data";  
        final String[] projection = {column};  
        try{  
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);  
            if(null == cursor)
                return null;
            if(!cursor.moveToFirst())
                return null;
            final int column_index = cursor.getColumnIndexOrThrow(column);  
            return cursor.getString(column_index);  
        } 
		finally{  
            if(cursor != null)  
                cursor.close();  
        }  
    }
	
	/**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is ExternalStorageProvider.
	 */
	public static boolean isExternalStorageDocument(Uri uri){
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}
	
	/**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is DownloadsProvider.
	 */
	public static boolean isDownloadsDocument(Uri uri){
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	/**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is MediaProvider.
	 */
	public static boolean isMediaDocument(Uri uri){
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

}
