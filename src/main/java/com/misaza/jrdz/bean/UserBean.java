/*
 * Serializable user profile holding id, phone number, nickname, avatar, gender and introduction.
 * Lombok adds accessors, a builder, and both a no-argument and an all-arguments constructor.
 */
package com.misaza.jrdz.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UserBean implements Serializable {
    private String id;
    private String phoneNumber;
    private String nickname;
    private String avatar;
    private String gender;
    private String introduce;
}
