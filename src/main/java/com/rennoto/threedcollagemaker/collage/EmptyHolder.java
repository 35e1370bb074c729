/*
 * Declares a package-private class with no fields or methods.
 */
package com.rennoto.threedcollagemaker.collage;

class EmptyHolder {
}
