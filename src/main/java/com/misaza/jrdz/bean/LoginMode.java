/*
 * Serializable holder, with a Lombok accessor, for a single token string.
 */
package com.misaza.jrdz.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class LoginMode implements Serializable {
    private String token;
}
