/*
 * Interface whose single method takes an IPCFStepOneFrag; implementing classes define what it
 * does.
 */
package com.torrevel.seekingarrangement.views.fragments;

public interface IPCFStepOneFrag_GeneratedInjector {

    void injectIPCFStepOneFrag(IPCFStepOneFrag iPCFStepOneFrag);

}
