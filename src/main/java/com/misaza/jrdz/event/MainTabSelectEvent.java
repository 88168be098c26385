/*
 * Serializable event holding a tab index, created through its Lombok builder; index stays 0 if the
 * builder never sets it.
 */
package com.misaza.jrdz.event;

import java.io.Serializable;

import lombok.Builder;

@Builder
public class MainTabSelectEvent implements Serializable {
    public int index;
}
