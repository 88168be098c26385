/*
 * Drives a publish form. It keeps an image list with an "add" marker entry, loads two category
 * lists, validates the text fields, uploads each local image to Qiniu, and posts the work once the
 * count of successful uploads reaches the number of local images. onResult feeds picker results
 * into imgs through handleData. commit stores the fields, builds upLoadList and starts one upload
 * per path. Each upload callback appends to keyList and bumps index, and the callback that brings
 * index up to the list size calls upWork; keyList and index are shared by every callback of one
 * publish.
 */
package com.misaza.jrdz.ui.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.misaza.jrdz.APP;
import com.misaza.jrdz.Const;
import com.misaza.jrdz.base.BasePresenter;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.bean.ProductCatogoryBean;
import com.misaza.jrdz.bean.ServiceCatogoryBean;
import com.misaza.jrdz.bean.req.KeyMode;
import com.misaza.jrdz.bean.req.UpReqMode;
import com.misaza.jrdz.http.HttpPath;
import com.misaza.jrdz.http.HttpReqCallback;
import com.misaza.jrdz.http.HttpTool;
import com.misaza.jrdz.tools.GsonTool;
import com.misaza.jrdz.ui.activity.IPublishView;
import com.misaza.jrdz.ui.activity.PublishActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;

import org.json.JSONObject;

public class PublishPresenter extends BasePresenter<PublishActivity, IPublishView> {
    /**
     * Holds the last picker result; it is kept between results only so it can be emptied when the
     * next result arrives.
     */
    private ArrayList<LocalMedia> bitmaps;
    /**
     * Paths shown by the view, in display order: entries containing http, local compressed paths,
     * and at most one "add" marker, which getData and handleData keep at the end.
     */
    public ArrayList<String> imgs = new ArrayList<>();
    /**
     * commit copies author, introduce, title and typeId here so that the upload callback can hand
     * them to upWork after the last upload.
     */
    private String introduce, title, typeId, author, coverImgPath, files;

    /**
     * Holds the local paths picked from imgs by handleUplist; its size is the number of successful
     * upload callbacks that commit waits for.
     */
    private ArrayList<String> upLoadList = new ArrayList<>();
    private String keys = "";
    /**
     * Gets one entry per successful upload, in completion order, so keyList.get(0) is the first
     * upload to finish, not the first image shown.
     */
    ArrayList<KeyMode> keyList = new ArrayList<>();
    /**
     * Counts the successful upload callbacks for the current commit.
     */
    private int index;

    /**
     * The marker is added only if it is absent, so repeated calls don't stack markers.
     */
    public void getData() {
        if (!imgs.contains("add"))
            imgs.add("add");
        iView.updateImages(imgs);
    }

    /**
     * Product categories from RECOMMEND_CATOGORY go straight to setCatogory; getServiceCat does
     * the same with service categories and setServiceCatogory.
     */
    public void getCatogory() {
        OkGo.<HttpResault<ArrayList<ProductCatogoryBean>>>get(HttpPath.getUrl(HttpPath.RECOMMEND_CATOGORY))
                .execute(new HttpReqCallback<HttpResault<ArrayList<ProductCatogoryBean>>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ArrayList<ProductCatogoryBean>> resault) {
                        iView.setCatogory(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    public void getServiceCat() {
        OkGo.<HttpResault<ArrayList<ServiceCatogoryBean>>>get(HttpPath.getUrl(HttpPath.SERVICE_CATOGORY))
                .execute(new HttpReqCallback<HttpResault<ArrayList<ServiceCatogoryBean>>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ArrayList<ServiceCatogoryBean>> resault) {
                        iView.setServiceCatogory(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    @Override
    protected void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled. Request code UPDATA_PIC is the picture selector
        // result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PublishActivity.UPDATA_PIC:
                    if (bitmaps != null && bitmaps.size() != 0) {
                        bitmaps.clear();
                    }
                    bitmaps = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // A null or empty selection returns here and leaves imgs as it was.
                    if (bitmaps == null || bitmaps.size() == 0)
                        return;
                    handleData(bitmaps);
                    break;
            }
        }
    }

    /**
     * Removes the marker, appends each compressed path, and restores the marker only while fewer
     * than three entries are listed. For example, one image plus a pick of two gives three paths
     * and no marker, while a pick of one gives two paths and the marker.
     */
    private void handleData(ArrayList<LocalMedia> data) {
        imgs.remove("add");
        for (LocalMedia path:data) {
            imgs.add(path.getCompressPath());
        }
        if (imgs.size()<3) {
            imgs.add("add");
        }
        iView.updateImages(imgs);
    }

    /**
     * Fields are checked in the order introduce, typeId, title; author is not checked. The values
     * are stored before validation, so a rejected call still overwrites them.
     */
    public void commit(String author, String introduce, String title,String typeId) {
        this.author = author;
        this.introduce = introduce;
        this.title = title;
        this.typeId = typeId;
        if (TextUtils.isEmpty(introduce)) {
            iView.showMessageToast("\u8bf7\u6dfb\u52a0\u63cf\u8ff0");
            return;
        }

        if (TextUtils.isEmpty(typeId)) {
            iView.showMessageToast("\u8bf7\u9009\u62e9\u7c7b\u578b");
            return;
        }

        if (TextUtils.isEmpty(title)) {
            iView.showMessageToast("\u8bf7\u6dfb\u52a0\u6807\u9898");
            return;
        }
        // keyList and index are reset before any upload starts, because callbacks from the new
        // batch count against them.
        keyList.clear();
        index = 0;
        handleUplist(imgs);
        // Paths containing http are skipped, so a form with only such images stops here with a
        // toast.
        if (upLoadList.size() == 0) {
            iView.showMessageToast("\u8bf7\u5148\u6dfb\u52a0\u7167\u7247");
            return;
        }
        for (String path : upLoadList) {
            updateQiniuYun(path);
        }
    }

    private void handleUplist(ArrayList<String> imgs) {
        upLoadList.clear();
        for (String path:imgs) {
            // For example, imgs [a URL containing http, "/a.jpg", "add"] yields upLoadList
            // ["/a.jpg"], so the first entry is neither uploaded again nor part of the files sent
            // by upWork.
            if (!path.contains("http")&&!path.equals("add")) {
                upLoadList.add(path);
            }
        }
    }

    private void updateQiniuYun(String path) {
        // showLoading is called once per path, and hideLoading is called once per upload callback.
        iView.showLoading();
        HttpTool.uploadPic(path, APP.qiniuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                iView.hideLoading();

                try {
                    // The stored url is Const.QINIU_PRE, a slash and the response's key; from and
                    // hash are fixed strings. A null response or a missing key throws inside the
                    // try, so index is not bumped and this commit never reaches upWork.
                    keyList.add(KeyMode.builder().from("1").hash("2").url(Const.QINIU_PRE+"/"+response.getString("key")).build());
                    index++;
                    // Only the callback that brings index up to upLoadList.size triggers upWork,
                    // passing the first stored url as the cover and the JSON of keyList as files.
                    if (index >= upLoadList.size()) {
                        upWork(author,introduce,title,typeId,keyList.get(0).url,GsonTool.toJson(keyList));
                    }
                } catch (Exception e) {
                    iView.showMessageToast("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
                    e.printStackTrace();
                    getView().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
            }
        }, null));
    }

    public void upWork(String author, String introduce, String title,String typeId,
                       String coverImgPath, String files) {

        // The endpoint follows the activity's upType: "work" posts to UP_WORK and any other value
        // posts to UP_PRO, so upType must be non-null here.
        OkGo.<HttpResault>post(HttpPath.getUrl(getView().upType.equals("work")? HttpPath.UP_WORK:HttpPath.UP_PRO))
                .headers("Authorization","Bearer "+ Const.TOKEN)
                .upJson(GsonTool.toJson(UpReqMode.builder().author(author)
                        .coverImgPath(coverImgPath)
                        .files(files)
                        .title(title)
                        .introduce(introduce).typeId(typeId).build())).execute(new HttpReqCallback<HttpResault>(getView()) {
            // On completion, the view shows a toast and the activity is closed.
            @Override
            public void onComplete(HttpResault resault) {
                iView.showMessageToast("\u53d1\u5e03\u6210\u529f");
                getView().finish();
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }
}
