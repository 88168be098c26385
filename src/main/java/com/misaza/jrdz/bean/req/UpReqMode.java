/*
 * Six private string fields, set only through Lombok's builder because no accessors are declared
 * or generated.
 */
package com.misaza.jrdz.bean.req;

import java.io.Serializable;

import lombok.Builder;

@Builder
public class UpReqMode implements Serializable {
    private String author;
    private String introduce;
    private String title;
    private String typeId;
    private String coverImgPath;
    private String files;
}
