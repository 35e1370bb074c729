/*
 * Declares an empty package-private class with no members.
 */
package com.rennoto.threedcollagemaker.fragments;

class UnusedFragmentStub3
{}
