package com.misaza.jrdz.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Envelope of every portal answer: success is status 200 with code "100000".
 */
@Data
public class HttpResault<T> implements Serializable {
    private int status;
    private String msg;
    private String code;
    private String message;
    private T data;
    private int total;
}
