/*
 * Four private strings set only through Lombok's builder, since the class declares and generates
 * no getters or setters.
 */
package com.misaza.jrdz.bean.req;

import java.io.Serializable;

import lombok.Builder;

@Builder
public class RigesterReqMode implements Serializable {
    private String phoneNumber;
    private String code;
    private String password;
    private String nickname;
}
