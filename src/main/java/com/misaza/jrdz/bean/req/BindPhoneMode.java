/*
 * Serializable request payload of four strings; Lombok generates a builder plus getters, setters,
 * equals, hashCode and toString.
 */
package com.misaza.jrdz.bean.req;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class BindPhoneMode implements Serializable {
    private String code;
    private String phoneNumber;
    private String loginType;
    private String openId;
}
