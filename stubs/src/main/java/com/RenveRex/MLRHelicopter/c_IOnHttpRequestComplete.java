// Plain stand-in for the engine's HTTP callback interface; nothing in this program calls it.
package com.RenveRex.MLRHelicopter;

interface c_IOnHttpRequestComplete
{
}
