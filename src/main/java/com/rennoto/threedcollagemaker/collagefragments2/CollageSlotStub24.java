/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.rennoto.threedcollagemaker.collagefragments2;

class CollageSlotStub24 {
}
