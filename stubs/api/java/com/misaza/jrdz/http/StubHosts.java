package com.misaza.jrdz.http;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.net.URI;

/**
 * Points the app at the portal API stand-in (portal.stub.PortalServer) on this machine: API base,
 * live stream prefix, and a Qiniu UploadManager whose only upload host is that server, over http.
 */
public class StubHosts {
    public static void pointAt(String baseUrl) {
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        HttpPath.Host = base + "/api/";
        HttpPath.PreLivePath = base + "/live/";
        // keep the SDK from collecting upload statistics for Qiniu's own log servers
        com.qiniu.android.collect.Config.isRecord = false;
        com.qiniu.android.collect.Config.isUpload = false;
        HttpTool.uploadManager = new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{URI.create(base).getRawAuthority()}))
                .useHttps(false)
                .putThreshhold(64 << 20) // one form upload per file, no chunked upload
                .build());
    }
}
