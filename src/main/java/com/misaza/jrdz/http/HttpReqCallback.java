/*
 * Base OkGo callback that parses an HTTP reply into the subclass's type argument with Gson and
 * sends the outcome to one hook. Transport failures and unparsable bodies go to onFailed, HTTP
 * errors go to onServerError, bodies whose status differs from HttpResponseCodeHandle.HTTP_SUCCESS
 * go to onBusinessFailed, and the rest go to onComplete. The type argument is read by reflection
 * from the direct superclass, so callers create a subclass with a concrete type, and that type
 * must be an HttpResault because onSuccess casts the body to it. A supplied IBaseView shows
 * loading from start to finish and toasts errors.
 */
package com.misaza.jrdz.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.$Gson$Types;
import com.misaza.jrdz.base.IBaseView;
import com.misaza.jrdz.bean.HttpResault;
import com.misaza.jrdz.tools.LogHelper;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * 此类是作为网络请求结果回调的抽象类，子类继承实现
 *
 */
public abstract class HttpReqCallback<T> implements Callback<T>{
    /**
     * Null when built with the no-argument constructor; every use checks for that, so the callback
     * then runs without loading or toasts.
     */
    IBaseView iBaseView;

    public HttpReqCallback(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
    }

    public HttpReqCallback() {
    }


    /**
     * HTTP status codes, as distinct from the body status checked in onSuccess.
     */
    public static class HttpCode{
        public static final int SYNAX_ERROR = 400;
        /**没有找到目的方法**/
        public static final int NOT_FOUND = 404;
        /**不支持这种请求方式**/
        public static final int  METHOD_ERROD = 405;

        public static final int SERVER_ERROR = 500;
        public static final int BAD_GATE_WAY = 502;
        public static final int GATE_WAY_CONNECT_TIME_OUT = 504;
        public static final int UNSUPPORT_CONNECTED = 505;

    }
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if(iBaseView != null){
            iBaseView.showLoading();
        }
    }

    @Override
    public void onFinish() {

        if(iBaseView != null){
            iBaseView.hideLoading();
        }
    }


    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public void uploadProgress(Progress progress) {

    }

    /**
     * Without a raw response no HTTP reply arrived, so the exception goes to onFailed; otherwise
     * the status code is toasted, for example 502 shows 服务器异常502, and passed to onServerError with
     * the fixed message.
     */
    @Override
    public void onError(Response<T> response) {
        if (response.getRawResponse() == null){
            onFailed(response.getException());
        }else{
            if(iBaseView != null){
                iBaseView.showMessageToast("服务器异常" + response.getRawResponse().code());
            }
            onServerError(response.getRawResponse().code(), "服务器异常" );
        }
    }

    /**
     * Empty by default; override to react to an HTTP error after the toast.
     */
    public void onServerError(int code, String msg){

    }

    public static void HandleErrorCode(int code){
        switch (code){
            case HttpCode.BAD_GATE_WAY:
            case HttpCode.GATE_WAY_CONNECT_TIME_OUT:
            case HttpCode.SYNAX_ERROR:
            case HttpCode.SERVER_ERROR:

                break;
        }
    }

    /**
     * A null body is what convertResponse returns when parsing failed, so it is reported as a
     * parse error; a status other than 200 toasts the server's msg before onBusinessFailed, so
     * subclasses need not show it again.
     */
    @Override
    public void onSuccess(Response<T> response) {
        HttpResault org = (HttpResault)(response.body());
        if(null == org){
            onFailed(new JsonSyntaxException("数据解析错误"));
        }else if(org.getStatus() != HttpResponseCodeHandle.HTTP_SUCCESS){
            if(iBaseView != null){
                iBaseView.showMessageToast(org.getMsg());
            }
            onBusinessFailed(org.getStatus());
        }else {
            if(response.body()!=null){
                onComplete(response.body());
            }
        }
    }

    /**
     * Receives the body status that was not HTTP_SUCCESS; empty by default.
     */
    public void onBusinessFailed(int code){

    }

    @Override
    public void onCacheSuccess(Response<T> response) {
    }

    /**
     * Reads the body once as a string, since an OkHttp body cannot be read twice, and parses it
     * with number adapters that accept decimal values where an int is declared.
     */
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable{
        String s = response.body().string();
        Gson gson = null;

        Type type = getSuperclassTypeParameter(getClass());
        try{
            gson = new GsonBuilder()
                    .registerTypeAdapter(Double.class, new DoubleDes())
                    .registerTypeAdapter(double.class, new DoubleDes())
                    .registerTypeAdapter(Integer.class, new IntDes())
                    .registerTypeAdapter(int.class, new IntDes())
                    .registerTypeAdapter(Float.class, new FloatDes())
                    .registerTypeAdapter(float.class, new FloatDes())
                    .create();

            return gson.fromJson(s, type);
        }catch (JsonSyntaxException ex){
            // When the text mentions data anywhere, the top-level data field is dropped and the
            // rest parsed again, so status and msg still reach onSuccess with data unset; text
            // that is not a JSON object makes new JSONObject throw out of this method.
            if(s.contains("data")){
                // 去掉无法解析的 data 字段后重新解析
                JSONObject jsonObject = new JSONObject(s);
                jsonObject.remove("data");
                String orgData = jsonObject.toString();
                gson = new GsonBuilder()
                        .registerTypeAdapter(Double.class, new DoubleDes())
                        .registerTypeAdapter(double.class, new DoubleDes())
                        .registerTypeAdapter(Integer.class, new IntDes())
                        .registerTypeAdapter(int.class, new IntDes())
                        .registerTypeAdapter(Float.class, new FloatDes())
                        .registerTypeAdapter(float.class, new FloatDes())
                        .create();
                T body = gson.fromJson(orgData, type);
                LogHelper.e("JSON解析错误");
                return body;
            }
            // Parse failures without data fall through to return null, which onSuccess passes to
            // onFailed.
            LogHelper.e("JSON解析错误");
        }
        return null;

    }
    /**
     * Parses through BigDecimal, so a decimal such as 3.7 fills an int field truncated to 3 by
     * intValue, and a quoted number such as "12" becomes 12.
     */
    class IntDes implements JsonDeserializer<Integer> {

        @Override
        public Integer deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            if(jsonElement != null){
                return jsonElement.getAsBigDecimal().intValue();
            }
            return 0;
        }
    }

    /**
     * Same BigDecimal route as IntDes, narrowed with floatValue.
     */
    class FloatDes implements JsonDeserializer<Float>{

        @Override
        public Float deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            if(jsonElement != null){
                return jsonElement.getAsBigDecimal().floatValue();
            }
            return 0f;
         }
    }

    /**
     * Same BigDecimal route, kept at double precision by doubleValue.
     */
    class DoubleDes implements JsonDeserializer<Double>{

        @Override
        public Double deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            if(jsonElement != null){
                return jsonElement.getAsBigDecimal().doubleValue();
            }
            return 0.0;
        }
    }


    /**
     * Takes the first type argument of the direct superclass: for an anonymous subclass of
     * HttpReqCallback<X> that is X. A subclass whose direct superclass is raw or not generic
     * throws Missing type parameter.
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }


    /**
     * Called with the exception from a failed request, or a JsonSyntaxException when the body
     * could not be parsed.
     */
    public abstract void onFailed(Throwable e);


    /**
     * Called only with a non-null body whose status equals HTTP_SUCCESS.
     */
    public abstract void onComplete(T info);
}
