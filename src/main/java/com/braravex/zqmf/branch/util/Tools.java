package com.braravex.zqmf.branch.util;

public class Tools {
}
