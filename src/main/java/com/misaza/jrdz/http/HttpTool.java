/*
 * Builds web detail-page urls for content ids and uploads local files or byte arrays to Qiniu
 * storage. Every upload first asks the API for a token through getQiniuToken, which stores the
 * returned domain and token in the shared Const.QINIU_PRE and APP.qiniuToken fields before passing
 * the token on. The shared UploadManager then uploads with a null key and reports the result to
 * the caller's UpCompletionHandler. Token fetch and upload both run asynchronously, so uploadPic
 * returns before anything is sent.
 */
package com.misaza.jrdz.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.misaza.jrdz.APP;
import com.misaza.jrdz.Const;
import com.misaza.jrdz.bean.QiniuTokenBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

public class HttpTool {
    /**
     * One UploadManager serves every upload made through this class.
     */
    static UploadManager uploadManager  = new UploadManager();

    /**
     * The id is appended without encoding; an id of 42 ends the url with &id=42&type=News. The
     * other builders below differ only in the type value.
     */
    public static String getNewsUrl(String id){
        return "http://www.portal.example/#/Mobile/Detail?title=abc&id=" + id + "&type=News";
    }

    public static String getOrgnizeUrl(String id){
        return "http://www.portal.example/#/Mobile/Detail?title=abc&id=" + id + "&type=Organization";
    }

    public static String getWorksUrl(String id){
        return "http://www.portal.example/#/Mobile/Detail?title=abc&id=" + id + "&type=Works";
    }

    public static String getPicUrl(String id){
        return "http://www.portal.example/#/Mobile/Detail?title=abc&id=" + id + "&type=Gallery";
    }

    public static String getExamUrl(String id){
        return "http://www.portal.example/#/Mobile/Detail?title=abc&id=" + id + "&type=Contest";
    }

    public static String getActiveUrl(String id){
        return "http://www.portal.example/#/Mobile/Detail?title=abc&id=" + id + "&type=Activity";
    }

    public static String getProjectsUrl(String id){
        return "http://www.portal.example/#/Mobile/Detail?title=abc&id=" + id + "&type=Projects";
    }

    /**
     * Detail page of a favourite, comment or search result by its ref type; any other type gives
     * an empty url. Types match case-sensitively, and a null type throws NullPointerException.
     */
    public static String getDetailUrl(String refType, String id) {
        switch (refType) {
            case "PROJECTS":
                return getProjectsUrl(id);
            case "NEWS":
                return getNewsUrl(id);
            case "GALLERY":
                return getPicUrl(id);
            case "WORKS":
                return getWorksUrl(id);
            case "ACTIVITY":
                return getActiveUrl(id);
        }
        return "";
    }

    /**
     * 先取七牛 token，再上传文件
     */
    public static void uploadPic(final String filePath,final String name, final UpCompletionHandler handler){
        // An empty or null path returns at once, so the handler is never called and the caller
        // gets no result.
        if(TextUtils.isEmpty(filePath)){
            return;
        }
        getQiniuToken(new TokenGetCallback() {
            @Override
            public void onTokenGet(String token) {
                uploadManager.put(filePath, null, token,handler , null);
            }
        });
    }

    /**
     * Unlike the three-argument file overload it has no empty-path check, and it passes options to
     * the upload.
     */
    public static void uploadPic(final String filePath,final String name,final UpCompletionHandler handler, final UploadOptions options){
        getQiniuToken(new TokenGetCallback() {
            @Override
            public void onTokenGet(String token) {
                uploadManager.put(filePath, null, token,handler , options);
            }
        });
    }

    /**
     * Uploads the same way as the three-argument file overload, but without its empty-path check.
     */
    public static void uploadPic(final String filePath,final String name, final UpCompletionHandler handler, final int type){
        getQiniuToken(new TokenGetCallback() {
            @Override
            public void onTokenGet(String token) {
                uploadManager.put(filePath, null, token,handler , null);
            }
        });
    }


    /**
     * Uploads an in-memory byte array instead of a file, with the same token step first.
     */
    public static void uploadPic( final byte[] datas,final String name, final UpCompletionHandler handler){
        getQiniuToken(new TokenGetCallback() {
            @Override
            public void onTokenGet(String token) {
                uploadManager.put(datas, null, token,handler ,null);
            }
        });
    }

    /**
     * Fetches a token with a GET to the qiniu/token endpoint and parses the body with a plain Gson
     * into QiniuTokenBean. A failed request calls back with null, so the callback runs in both
     * cases.
     */
    public static void getQiniuToken(final TokenGetCallback tokenGetCallback){
        OkGo.<String>get(HttpPath.getUrl(HttpPath.GET_QINIU_TOKEN)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                QiniuTokenBean token = new Gson().fromJson(response.body(), QiniuTokenBean.class);
                // Stored before the callback runs, so upload code that reads the domain or the
                // cached token sees the fresh values.
                Const.QINIU_PRE = token.getDomain();
                APP.qiniuToken = token.getToken();
                tokenGetCallback.onTokenGet(token.getToken());
            }

            @Override
            public void onError(Response<String> response) {
                // Without a token the upload manager reports an invalid token to the handler.
                tokenGetCallback.onTokenGet(null);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Receives the fetched token, or null when the token request failed.
     */
    public interface TokenGetCallback{
        public void onTokenGet(String token);
    }



}
