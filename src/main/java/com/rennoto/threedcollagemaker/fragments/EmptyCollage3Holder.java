/*
 * Declares a package-private class with no fields or methods.
 */
package com.rennoto.threedcollagemaker.fragments;

class EmptyCollage3Holder {
}
