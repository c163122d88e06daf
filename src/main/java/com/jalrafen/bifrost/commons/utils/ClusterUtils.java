/*
 * Builds Azure resource ID strings for a subscription and resource group, and assembles a
 * ClusterResource request for an HDInsight cluster from app config values plus caller-supplied
 * node and storage lists. The small formatters each fill one path template; buildResource reads
 * seven config keys through AppConfigHandler, turns them into network, identity and storage IDs,
 * and feeds those into the compute and storage profiles. Config must be loaded first, because a
 * missing key throws IllegalStateException before any object is built.
 */
package com.jalrafen.bifrost.commons.utils;

import com.jalrafen.bifrost.commons.model.ClusterNode;
import com.jalrafen.bifrost.commons.model.ClusterStorage;
import com.jalrafen.bifrost.commons.model.cluster.ClusterCreateProperties;
import com.jalrafen.bifrost.commons.model.cluster.ClusterDefinition;
import com.jalrafen.bifrost.commons.model.cluster.ClusterIdentity;
import com.jalrafen.bifrost.commons.model.cluster.ClusterIdentityType;
import com.jalrafen.bifrost.commons.model.cluster.ClusterLocation;
import com.jalrafen.bifrost.commons.model.cluster.ClusterResource;
import com.jalrafen.bifrost.commons.model.cluster.ClusterType;
import com.jalrafen.bifrost.commons.model.cluster.ComputeProfile;
import com.jalrafen.bifrost.commons.model.cluster.ComputeProfileRole;
import com.jalrafen.bifrost.commons.model.cluster.EncryptionInTransitProperties;
import com.jalrafen.bifrost.commons.model.cluster.HardwareProfile;
import com.jalrafen.bifrost.commons.model.cluster.LinuxOperatingSystemProfile;
import com.jalrafen.bifrost.commons.model.cluster.OsProfile;
import com.jalrafen.bifrost.commons.model.cluster.OsType;
import com.jalrafen.bifrost.commons.model.cluster.StorageAccount;
import com.jalrafen.bifrost.commons.model.cluster.StorageProfile;
import com.jalrafen.bifrost.commons.model.cluster.VirtualNetworkProfile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ClusterUtils {
    /**
     * Appended to each storage account name, so a storage named logs becomes
     * logs.dfs.core.windows.net in the request.
     */
    private static String BLOB_STORAGE_SUFFIX = ".dfs.core.windows.net";

    /**
     * Management endpoint URL addressing one cluster by subscription, resource group and name,
     * with a fixed api-version query.
     */
    public static String getBaseUrl(String subscriptionId, String resourceGroupName, String clusterName) {
        return String.format(
                "https://management.azure.com/subscriptions/%s/resourceGroups/%s/providers/Microsoft.HDInsight/clusters/%s?api-version=2018-06-01-preview",
                subscriptionId, resourceGroupName, clusterName
        );
    }

    /**
     * The same string is the identity map key in getUserManagedIdentity and the MSI resource ID of
     * every storage account in buildResource, which links the storage accounts to the cluster
     * identity.
     */
    public static String getUserAssignedEntitiesKey(String subscriptionId, String resourceGroupName, String userAssignedIdentity) {
        return String.format("/subscriptions/%s/resourcegroups/%s/providers/microsoft.managedidentity/userassignedidentities/%s", subscriptionId, resourceGroupName, userAssignedIdentity);
    }

    public static VirtualNetworkProfile getVnetProfile(String subscriptionId, String resourceGroupName, String vnet, String subnet) {
        return new VirtualNetworkProfile(
                getVnetProfileId(subscriptionId, resourceGroupName, vnet),
                getVnetProfileSubnet(subscriptionId, resourceGroupName, vnet, subnet)
        );
    }

    /**
     * The subnet ID below is this network ID with /subnets/ and the subnet name appended.
     */
    public static String getVnetProfileId(String subscriptionId, String resourceGroupName, String vnet) {
        return String.format("/subscriptions/%s/resourceGroups/%s/providers/Microsoft.Network/virtualNetworks/%s", subscriptionId, resourceGroupName, vnet);
    }

    public static String getVnetProfileSubnet(String subscriptionId, String resourceGroupName, String vnet, String subnet) {
        return String.format("/subscriptions/%s/resourceGroups/%s/providers/Microsoft.Network/virtualNetworks/%s/subnets/%s", subscriptionId, resourceGroupName, vnet, subnet);
    }

    public static ClusterIdentity getUserManagedIdentity(String subscriptionId, String resourceGroupName, String userIdentity) {
        ClusterIdentity identity = new ClusterIdentity();
        String userAssignedEntitiesKey = getUserAssignedEntitiesKey(subscriptionId, resourceGroupName, userIdentity);
        Map<String, Object> userAssignedIdentities = new HashMap<>();
        // Exactly one entry: the identity resource ID mapped to an empty map.
        userAssignedIdentities.put(userAssignedEntitiesKey, new HashMap<>());

        return identity.setType(ClusterIdentityType.UserAssigned)
                .setUserAssignedIdentities(userAssignedIdentities);
    }

    public static String getResourceId(String subscriptionId, String resourceGroupName, String storageAccountName) {
        return String.format(
                "/subscriptions/%s/resourceGroups/%s/providers/Microsoft.Storage/storageAccounts/%s",
                subscriptionId,
                resourceGroupName,
                storageAccountName
                );
    }

    public static ClusterResource buildResource(
            List<ClusterNode> nodes,
            List<ClusterStorage> storageList,
            ClusterType clusterType,
            String clusterVersion
    )
    {
        // All seven lookups run first; any missing key throws before the node and storage lists
        // are read.
        String subscriptionId = AppConfigHandler.getPropertyValue("azure.subscription.id");
        String hdInsightResourceGroupName = AppConfigHandler.getPropertyValue("azure.hdinsight.resourcegroup.name");
        String storageResourceGroupName = AppConfigHandler.getPropertyValue("azure.storage.resourcegroup.name");
        String vnetResourceGroupName = AppConfigHandler.getPropertyValue("azure.vnet.resourcegroup.name");
        String vnet = AppConfigHandler.getPropertyValue("azure.cluster.vnet");
        String subnet = AppConfigHandler.getPropertyValue("azure.cluster.subnet");
        String userIdentity = AppConfigHandler.getPropertyValue("azure.cluster.user.identity");

        // Network IDs use the vnet resource group, storage account IDs the storage resource group,
        // and the identity the HDInsight resource group, so the three groups can differ.
        VirtualNetworkProfile virtualNetworkProfile = getVnetProfile(subscriptionId, vnetResourceGroupName, vnet, subnet);
        LinuxOperatingSystemProfile linuxOperatingSystemProfile = new LinuxOperatingSystemProfile(
                "sshuser",
                "<ssh-password>"
        );

        OsProfile osProfile = new OsProfile()
                .setLinuxOperatingSystemProfile(linuxOperatingSystemProfile);

        // One role per node, in list order; every role shares the same OsProfile and
        // VirtualNetworkProfile instances, so changing one after the build changes all. The role
        // name comes from the node type's value.
        List<ComputeProfileRole> computeProfileRoles = nodes.stream().map(node -> {
            ComputeProfileRole computeProfileRole = new ComputeProfileRole();

            computeProfileRole.setTargetInstanceCount(node.getInstanceCount());
            computeProfileRole.setName(node.getType().getValue());
            computeProfileRole.setHardwareProfile(new HardwareProfile().setVmSize(node.getVmSize()));
            computeProfileRole.setOsProfile(osProfile);
            computeProfileRole.setVirtualNetworkProfile(virtualNetworkProfile);
            return computeProfileRole;
        }).collect(Collectors.toList());

        // Every account gets the same MSI resource ID, while the default flag and file system come
        // from each ClusterStorage unchanged. An empty storage list yields an empty storage
        // profile.
        List<StorageAccount> storageAccountDetails = storageList.stream().map(
                clusterStorage -> new StorageAccount()
                        .setName(clusterStorage.getName() + BLOB_STORAGE_SUFFIX)
                        .setResourceId(
                                getResourceId(subscriptionId, storageResourceGroupName, clusterStorage.getName())
                        )
                        .setMsiResourceId(
                                getUserAssignedEntitiesKey(subscriptionId, hdInsightResourceGroupName, userIdentity)
                        )
                        .setDefault(clusterStorage.isDefault())
                        .setFileSystem(clusterStorage.getFileSystem())
        ).collect(Collectors.toList());

        ComputeProfile computeProfile = new ComputeProfile().addRoles(computeProfileRoles);
        StorageProfile storageProfile = new StorageProfile().setStorageaccounts(storageAccountDetails);
        // clusterType and clusterVersion go only into the cluster definition component; the
        // version strings set on the properties below are fixed and do not depend on them.
        ClusterDefinition clusterDefinition = new ClusterDefinition.Builder()
                .setComponent(clusterType, clusterVersion).build();

        ClusterCreateProperties properties = new ClusterCreateProperties()
                .setClusterVersion("4.0.1000.1")
                .setClusterHdpVersion("3.1.6.0-77")
                .setComputeProfile(computeProfile)
                .setOsType(OsType.Linux)
                .setEncryptionInTransitProperties(new EncryptionInTransitProperties().setEncryptionInTransitEnabled(false))
                .setStorageProfile(storageProfile)
                .setClusterDefinition(clusterDefinition);

        // Location is fixed, and the identity is built from the same three values used for the
        // storage MSI IDs.
        return new ClusterResource()
                .setLocation(ClusterLocation.southindia)
                .setProperties(properties)
                .setIdentity(getUserManagedIdentity(subscriptionId, hdInsightResourceGroupName, userIdentity));
    }
}
