/*
 * Declares a package-private class with no members.
 */
package com.rennoto.threedcollagemaker.collage;

class EmptyCollage4Holder {
}
