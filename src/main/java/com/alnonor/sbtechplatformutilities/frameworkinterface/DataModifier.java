/*
 * Contract for changing response objects one at a time or as a whole list.
 */
package com.alnonor.sbtechplatformutilities.frameworkinterface;

import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;

import java.util.List;

public interface DataModifier <T extends BaseResponseObject> {
    void modify(T data);
    void modifyAll(List<T> data);
}
