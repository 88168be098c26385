/*
 * Serializable request body holding content and a refId/refType pair, created through its Lombok
 * builder and accessed through the @Data accessors.
 */
package com.misaza.jrdz.bean.req;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class CommentseqMode implements Serializable {

    private String content;

    private String refId;

    private String refType;
}
