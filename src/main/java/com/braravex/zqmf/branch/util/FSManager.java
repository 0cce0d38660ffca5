package com.braravex.zqmf.branch.util;

public class FSManager {
}
