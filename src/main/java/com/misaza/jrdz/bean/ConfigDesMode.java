package com.misaza.jrdz.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A picker entry: callers read the public fields; the wheel shows toString(), the name.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ConfigDesMode implements Serializable {
    public String name;
    public String code;

    @Override
    public String toString() {
        return name;
    }
}
