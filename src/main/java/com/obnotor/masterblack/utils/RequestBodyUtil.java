/*
 * Wraps image files as multipart form parts under one field name, ready for an OkHttp upload.
 */
package com.obnotor.masterblack.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Image files as the multipart parts of an upload.
 */
public class RequestBodyUtil {

    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String name) {
        // The list is sized up front because each file yields exactly one part.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            parts.add(filesToMultipartBodyParts(file, name));
        }
        return parts;
    }

    public static MultipartBody.Part filesToMultipartBodyParts(File file, String name) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}
