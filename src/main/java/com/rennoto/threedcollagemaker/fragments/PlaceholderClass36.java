/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.rennoto.threedcollagemaker.fragments;

class PlaceholderClass36 {
}
