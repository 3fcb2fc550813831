/*
 * Empty interface: it declares no constants or methods at all.
 */
package com.pelmevex.activity.constant;

public interface AutogenAdConstant {
}
