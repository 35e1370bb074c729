/*
 * Declares an empty package-private class that has no members.
 */
package com.rennoto.threedcollagemaker.collage;

class Placeholder45 {
}
