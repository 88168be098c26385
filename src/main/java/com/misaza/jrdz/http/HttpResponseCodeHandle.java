/*
 * Defines 200 as the body status that HttpReqCallback treats as success.
 */
package com.misaza.jrdz.http;

public class HttpResponseCodeHandle {

    public static final int  HTTP_SUCCESS = 200;

    public static void handleCode(int code){

        switch (code){
            case HTTP_SUCCESS:
                break;

        }
   }

}
