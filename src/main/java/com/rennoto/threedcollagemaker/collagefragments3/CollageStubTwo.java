/*
 * Declares an empty package-private class that has no members of its own.
 */
package com.rennoto.threedcollagemaker.collagefragments3;

class CollageStubTwo {
}
